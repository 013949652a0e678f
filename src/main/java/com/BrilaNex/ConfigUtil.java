/*
 * Reads an asset text file into lines and splits a line into fields.
 */
package com.BrilaNex;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;
import java.util.regex.Pattern;

public final class ConfigUtil
{
	/**
	 * The lines of the asset text file name, as far as it could be read.
	 */
	public static String[] readLines(Context ctx, String name)
	{
		Vector v = new Vector();
		try
		{
			BufferedReader in = new BufferedReader(new InputStreamReader(ctx.getAssets().open(name)));
			String line;
			while((line = in.readLine()) != null)
				v.addElement(line);
			in.close();
		}
		catch (IOException ex)
		{}
		// An unreadable or missing asset leaves the lines read so far, possibly none.
		String lines[] = new String[v.size()];
		v.copyInto(lines);
		return lines;
	}

	/**
	 * The fields of text between each sep, empty ones included. For example, ";" and "1;;2" give
	 * ["1","","2"].
	 */
	public static String[] split(String sep, String text)
	{
		// quote makes sep literal, and limit -1 keeps trailing empty fields, so "1;" gives
		// ["1",""].
		return text.split(Pattern.quote(sep), -1);
	}
}
