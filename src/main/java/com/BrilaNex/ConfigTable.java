/*
 * Maps a format key to the ordered field names of the first line; the constructor registers only
 * CFG_1, with two fields.
 */
package com.BrilaNex;

import java.util.Hashtable;

/**
 * The values of cfg.cfg's first line.
 */
public final class ConfigTable extends PrefStore
{
	/**
	 * For "CFG_" + version, the key names of the first line's fields in order.
	 */
	public Hashtable keyLists = new Hashtable();

	public ConfigTable()
	{
		keyLists.put("CFG_1", new String[] {"Version", "SmsKeyVersion"});
	}
}
