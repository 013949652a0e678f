/*
 * Wraps a Hashtable of string keys and values. getInt falls back to 0 when the key is missing or
 * its text does not parse as a whole number.
 */
package com.BrilaNex;

import android.content.Context;

import java.util.Hashtable;

public class PrefStore
{

	public PrefStore()
	{
		values = new Hashtable(12);
		context = null;
	}

	public final void setContext(Context ctx)
	{
		context = ctx;
	}

	public final String get(String key)
	{
		return (String)values.get(key);
	}

	public final String put(String key, String value)
	{
		values.put(key, value);
		return value;
	}

	public final int getInt(String key)
	{
		int i = 0; 
		
			String text = get(key);
			try
			{
				if(text != "")
					i  = Integer.parseInt(text);
		
			}
			catch (Exception ex)
			{}
		
		return i;
	}

	public final void putAll(String keys[], String vals[])
	{
		// Stops at the shorter array, so three keys and five values store three pairs; a key equal
		// to "" is skipped.
		for(int i = 0; i < vals.length && i < keys.length; i++)
			if(keys[i].compareTo("") != 0)
				put(keys[i], vals[i]);

	}

	private Hashtable values;
	protected Context context;
}
