package com.garretra.middletier.ui;

import android.text.Editable;

/**
 * Allows anything except the listed characters. Like the parent, it checks every character.
 */
public class ForbiddenCharacterWatcher extends NameCharacterWatcher {

	@Override
	public void afterTextChanged(Editable s) {
		String forbiddenCharacters = "|\\?*<\":>+[]/'";

		for (int i = 0; i < s.length(); ) {
			if (forbiddenCharacters.indexOf(s.charAt(i)) >= 0)
				s.delete(i, i + 1);
			else
				i++;
		}
	}
}
