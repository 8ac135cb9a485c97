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
		// Every character is checked, so one typed mid-way or pasted is removed too.
		for (int i = 0; i < s.length(); ) {
			char c = s.charAt(i);
			if (!Character.isLetterOrDigit(c) && (allowedCharacters.indexOf(c) < 0))
				s.delete(i, i + 1);
			else
				i++;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
