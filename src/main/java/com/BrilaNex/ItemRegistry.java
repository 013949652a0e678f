/*
 * Finds config entries by the key in each line's first field and converts numeric ids to keys and
 * back.
 */
package com.BrilaNex;

/**
 * One entry of cfg.cfg: a line after the first, its key first. An entry's number is its key.
 */
public final class ItemRegistry extends PrefStore
{
	private String key = "-1";

	public static String keyOf(int id)
	{
		return String.valueOf(id);
	}

	public static int idOf(String key)
	{
		return Integer.parseInt(key);
	}

	public final String getKey()
	{
		return key;
	}

	public final void setKey(String k)
	{
		key = k;
	}

	/**
	 * How many entries follow the first line.
	 */
	public final int rank(String lines[])
	{
		// Three lines give two entries; an empty array gives -1.
		return lines.length - 1;
	}

	/**
	 * The entry with that key, or null when no line after the first has it.
	 */
	public final ItemRegistry find(String lines[], String k)
	{
		// Starts at 1 to skip the first line; the first match wins.
		for(int i = 1; i < lines.length; i++)
			if(ConfigUtil.split(";", lines[i])[0].compareTo(k) == 0)
			{
				ItemRegistry entry = new ItemRegistry();
				entry.setContext(context);
				entry.setKey(k);
				return entry;
			}
		return null;
	}
}
