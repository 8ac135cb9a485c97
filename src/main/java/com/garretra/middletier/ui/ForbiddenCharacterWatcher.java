package com.garretra.middletier.ui;

import android.text.Editable;

/**
 * Allows anything except the listed characters. Like the parent, it checks only the last
 * character.
 */
public class ForbiddenCharacterWatcher extends NameCharacterWatcher {

	@Override
	public void afterTextChanged(Editable s) {
		String forbiddenCharacters = "|\\?*<\":>+[]/'";

		String input = s.toString();
		int length = input.length();
		if (length == 0)
			return;
		char last = input.charAt(length - 1);
		if (forbiddenCharacters.contains("" + last)) {
			s.delete(length - 1, length);
		}
	}
}
