/*
 * Reads the lines of cfg.cfg into a reference-counted shared buffer, takes the version from the
 * first field of the first line, and copies that line's fields into the static table under the key
 * list for that version. refresh loads and releases the buffer twice each, then hands an index to
 * selectEntry, which finds the matching entry, stores its id in Preferences and makes it the
 * static cache. The constructor supplies the context that every read uses.
 */
package com.BrilaNex;

import android.content.Context;

public final class ConfigManager
{
	private static String version = "0";
	public static ConfigTable cfgTable = new ConfigTable();
	public static ItemRegistry cache = new ItemRegistry();
	private static String[] cfgLines;
	private static Context context = null;
	private static int refCount = 0;

	public ConfigManager(Context ctx)
	{
		context = ctx;
		cfgTable.setContext(ctx);
		cache.setContext(ctx);
	}

	public static String getVersion()
	{
		return version;
	}

	public static boolean isVersion(String s)
	{
		return s.compareTo(version) == 0;
	}

	public static int getVersionNumber()
	{
		return Integer.parseInt(version);
	}

	public static String getSmsKeyVersion()
	{
		return cfgTable.get("SmsKeyVersion");
	}

	private static String[] loadConfig()
	{
		if(cfgLines == null)
		{
			cfgLines = ConfigUtil.readLines(context, "cfg.cfg");
			refCount = 0;
		}
		// Each load must be matched by one releaseConfig; the buffer is dropped only when the
		// count falls back to zero.
		refCount++;
		return cfgLines;
	}

	private static void releaseConfig()
	{
		if(cfgLines != null)
			refCount--;
		if(refCount == 0)
		{
			cfgLines = null;
			refCount = 0;
		}
	}

	public final boolean selectEntry(int i)
	{
		boolean flag = false;
		if(i >= 0)
		{
			ItemRegistry entry = cache.find(loadConfig(), ItemRegistry.keyOf(i));
			releaseConfig();
			Preferences.setSelected(entry != null ? ItemRegistry.idOf(entry.getKey()) : -1);
			if(entry != null)
				cache = entry;
			else
				cache.setKey("-1");
			flag = Preferences.getSelected() != -1;
		}
		return flag;
	}

	public final boolean refresh()
	{
		int i = Preferences.getSelected();
		String lines[] = loadConfig();
		String first[] = loadConfig();
		if(first.length > 0)
			version = ConfigUtil.split(";", first[0])[0];
		releaseConfig();
		// Store the first line's values under the key list of the current version
		// Runs at most once, since only k == 0 passes.
		for(int k = 0; k <= 0 && lines.length > 0; k++)
		{
			String[] fields = ConfigUtil.split(";", lines[0]);
			if(fields.length > 1)
				cfgTable.putAll((String[])cfgTable.keyLists.get("CFG_" + version), fields);
		}
		int j = cache.rank(lines);
		// The stored selection survives only when rank exceeds it: selected 2 with rank 5 keeps 2,
		// while rank 2 gives -1 and selectEntry returns false.
		if(j <= i)
			j = -1;
		else
			j = i;
		releaseConfig();
		return selectEntry(j);
	}
}
