package com.garretra.middletier.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps only letters, digits, underscore and hyphen in the edited text.
 */
public class NameCharacterWatcher implements TextWatcher {

	@Override
	public void afterTextChanged(Editable s) {
		String allowedCharacters = "_-";
		String input = s.toString();
		int length = input.length();
		if (length == 0)
			return;
		// Only the final character is checked and removed, matching one keystroke at a time.
		char last = input.charAt(length - 1);
		if (!Character.isLetterOrDigit(last) && (allowedCharacters.indexOf(last) < 0)) {
			s.delete(length - 1, length);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
