/*
 * Formats a phone field as the user types, as the country code followed by a bracketed area code
 * and a dashed number, for example +55(11) 98765-4321. beforeTextChanged records whether the
 * pending edit deletes one formatting character and in which direction. afterTextChanged reads
 * those flags, removes the neighbouring character, strips the prefix and rebuilds the text from
 * the digits.
 */
package br.com.calbetor.utils.android.androidtools;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.NumberUtils;
import br.com.calbetor.utils.java.StringUtils;

public class PhoneNumberTextWatcher implements TextWatcher {
	private boolean deletingSpecialCar;
	private boolean deletingBackward;
	private int specialCarStart;

	private String countryCode;
	
	/**
	 * Set while afterTextChanged rewrites the Editable; those writes re-enter the watcher, and
	 * both callbacks skip work while it is true.
	 */
	private boolean typing = false;
	
	public PhoneNumberTextWatcher() {
		super();
		this.countryCode = "+55";
	}

	public PhoneNumberTextWatcher(String countryCode) {
		super();
		this.countryCode = countryCode;
	}

	@Override
	public synchronized void afterTextChanged(Editable editable) {
		if(!typing) {
		    typing = true;
			String str = StringUtils.valueOf(editable);
			String original = "";
			// Short input is handled apart. With +55, typing "1" clears the field and rebuilds it
			// as "+551", while exactly two characters leaves the field cleared.
			if(str.length()>0 && str.length()<=countryCode.length()) {
				original = editable.toString();
				editable.clear();
				String str2 = editable.toString();
				if(NumberUtils.notEquals(str.length(), 2)) {
					int index = str2.indexOf(countryCode);
					if(index==-1 && original.indexOf(countryCode.trim())==-1) {
						editable.insert(0, countryCode);
					}
					editable.append(original);
				}
				typing = false;
				return;
			}
			// After backspacing over a formatting character, the character before it is also
			// removed; after a forward delete, the one that followed it.
			if (deletingSpecialCar && (specialCarStart != 0)) {
				if (deletingBackward) {
					if ((specialCarStart - 1) < editable.length())
						editable.delete(specialCarStart - 1, specialCarStart);
				} else {
					if (specialCarStart < editable.length())
						editable.delete(specialCarStart, specialCarStart + 1);
				}
				str = StringUtils.valueOf(editable);
			}
			
			// Text containing "+" drops countryCode.length() leading characters; otherwise the
			// first two are dropped.
			if(str.contains("+")){
				str = str.substring(countryCode.length(), str.length());
			}else {
				try {
					str = str.substring(2, str.length());
				} catch (Exception e) {
					LogsDroid.INSTANCE.error(e, true);
				}
			}
			
			// Only the digits; str keeps its formatting unless it is rebuilt below
			String digits = str.replaceAll("\\(", "");
			digits = digits.replaceAll("\\)", "");
			digits = digits.replaceAll("-", "");
			digits = digits.replaceAll(" ", "");
			// Formatting is skipped while deleting, so the user can erase characters without them
			// being reinserted.
			if (digits.length() >= 2 && !deletingBackward && !deletingSpecialCar) {
				if (digits.length() > 11) { // telefone Celular
					digits = digits.substring(0, 11);
				}
				String ddd = digits.substring(0, 2);
				String rest = digits.substring(2);
				int height;
				// Example: "11987654321" leaves rest of nine digits, so height is 7 and the result
				// is "(11) 98765-4321". "1133334444" gives height 6 and "(11) 3333-4444".
				if(rest.length()<=8){
					height = 6;
				}else{
					height = 7; // Celular
				}
				if (!deletingBackward && !deletingSpecialCar) {
				    if(digits.length()<height)
					digits = "(" + ddd + ") " + rest;
				    else
					digits = "(" + ddd + ") " + digits.substring(2, height) + "-" + digits.substring(height);
				}
				str = digits;
			}
			if(str.length()>2){
				editable.clear();
			    editable.append(countryCode).append(str);
			}
			typing = false;
		}
    }
	
	@Override
	public void beforeTextChanged(CharSequence charSequence, int start,
			int count, int after) {
		if(!typing) {
			int selectionStart = Selection.getSelectionStart(charSequence);
			int selectionEnd = Selection.getSelectionEnd(charSequence);
			// A plain single-character delete (count 1, after 0, no selected range) of '-', '(',
			// ')' or a space. It counts as backward when the cursor sat just after that character.
			if ((charSequence.length() > 1) && (count == 1) && (after == 0)
					&& ((charSequence.charAt(start) == '-')
							|| (charSequence.charAt(start) == '(')
							|| (charSequence.charAt(start) == ')')
							|| (charSequence.charAt(start) == ' '))
					&& (selectionStart == selectionEnd)) {
				deletingSpecialCar = true;
				specialCarStart = start;
				if (selectionStart == (start + 1)) {
					deletingBackward = true;
				} else {
					deletingBackward = false;
				}
			} else {
				deletingSpecialCar = false;
				deletingBackward = false;
			}
		}
	}
	
	/**
	 * Left empty: state is captured in beforeTextChanged and edits are made in afterTextChanged.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
