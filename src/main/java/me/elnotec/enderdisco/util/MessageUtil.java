package me.elnotec.enderdisco.util;

public class MessageUtil {
	/**
	 * Turns '&' before a colour or format code into the '\u00A7' the client reads.
	 */
	public static String replaceColors(String msg) {
		// Only lowercase codes match, so "&A" and "&z" stay as typed.
		return msg.replaceAll("&([0-9a-fk-or])", "\u00A7$1");
	}
}
