// Stand-in for the maker's string decoder. By project rule nothing is decoded here: the text is
// returned as given.
package com.garretra.middletier.integrity;

public class StringDecoder {
	public static String decode(String text, int key) {
		return text;
	}
}
