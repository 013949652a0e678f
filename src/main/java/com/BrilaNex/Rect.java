/*
 * Tells whether a point lies strictly inside a rectangle, excluding its edges.
 */
package com.BrilaNex;

public class Rect 
{
	public static boolean isPointInRect(float mx, float my, int x, int y, int width, int height)
	{
		if(mx > x && mx < (x + width) && my > y && my < (y + height))
			return true;
		else
			return false;
	}
}
