/*
 * Reads text, line by line, from raw resources, streams or readers. Each overload narrows its
 * input and passes it down to the Reader version, which does the actual reading.
 */
package br.com.calbetor.utils.android.db;

import android.content.Context;

import br.com.calbetor.utils.android.androidtools.FileUtils;
import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.ExceptionUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public abstract class DBFileUtils {
	
	/**
	 * Synchronized on the class, so only one resource read runs at a time. The stream is closed by
	 * try-with-resources, and any IOException is written to a log file and reported through
	 * LogsDroid, after which the method returns null instead of throwing, so callers must check
	 * for null.
	 */
	public synchronized static List<String> readLines(final Context context, final int res, final String encoding) {
		try (final InputStream is = context.getResources().openRawResource(res)) {
			return readLines(is, encoding);
		} catch (IOException e) {
			FileUtils.createAndWriteLogTxtSDCard(context.getClass().getSimpleName(), ExceptionUtils.getMessage(e));
			LogsDroid.INSTANCE.error(e, true);
		}
		return null;
	}

	public synchronized static List<String> readLines(final Context context, final int res) {
		return readLines(context, res, null);
	}

	public static List<String> readLines(final InputStream input, final String encoding) throws IOException {
		// A null encoding falls back to the platform default charset.
		if (encoding == null) {
			return readLines(input);
		}
		final InputStreamReader in = new InputStreamReader(input, encoding);
		return readLines(in);
	}

	public static List<String> readLines(final InputStream input) throws IOException {
		final InputStreamReader in = new InputStreamReader(input);
		return readLines(in);
	}

	/**
	 * Reads until readLine returns null and stores each line without its line terminator; empty
	 * input gives an empty list. The reader isn't closed here, so closing the underlying stream is
	 * left to the caller.
	 */
	public static List<String> readLines(final Reader input) throws IOException {
		final BufferedReader reader = new BufferedReader(input);
		final List<String> list = new ArrayList<>();
		for(String line = reader.readLine(); line != null; line = reader.readLine()) {
			list.add(line);
		}
		return list;
	}
}
