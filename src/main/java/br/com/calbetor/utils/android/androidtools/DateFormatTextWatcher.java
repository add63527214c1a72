/*
 * Masks a date field as two digits, slash, two digits, slash, then the rest, inserting slashes as
 * the length reaches 2 and 5, whether text is typed or set with setText. Both afterTextChanged and
 * onKey pass the text through formatField. The first writes the result back on the UI thread; the
 * second writes it directly and consumes the key.
 */
package br.com.calbetor.utils.android.androidtools;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.viewcontroller.ProjectActivity;

/**
 * Funciona para um campo de preenchimento de data,
 * seja com setText ou digitacao.
 */
public class DateFormatTextWatcher
		extends ProjectActivity
		implements TextWatcher, View.OnKeyListener {

	public final EditText	editText;
	/**
	 * Carries over from the previous call whether a slash was just added. Sizes 0 and 4 clear it
	 * so that lengths 2 and 5 get a slash; sizes 6 and 10 set it.
	 */
	private boolean			editing	= false;
	/**
	 * Set by each afterTextChanged and cleared by the first posted runnable that runs, so a queued
	 * duplicate writes nothing.
	 */
	private boolean			execute	= true;
	private String			value;
	private int				size;

	public DateFormatTextWatcher(EditText editText) {
		this.editText = editText;
		if (editText == null)throw new IllegalArgumentException();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}	

	@Override
	public void afterTextChanged(Editable s) {
		execute = true;
		value = s.toString();
		
		//Ajustar Valor
		value = formatField(value);
		
		//Setar Valor
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if( execute ){
					execute = false;
					// Detached during setText so the write does not call afterTextChanged again
					// and loop.
					editText.removeTextChangedListener(DateFormatTextWatcher.this);
					editText.setText(value);
					editText.addTextChangedListener(DateFormatTextWatcher.this);
					ViewUtils.setEndSelection(editText);
				}
			}
		});
	}
	
	private String formatField(String value) {
		size = value.length();
		if (size == 10 ) {
			editing = true;
		}
		if (size == 0 ) {
			editing = false;
		}
		if (size == 4 ) {
			editing = false;
		}
		if (size == 6 ) {
			editing = true;
		}
		
		if (!editing) {
			value = value.replace(" ", "");

			if (size == 2) {
				value += "/";
				editing = true;
			}
			if (size == 5) {
				value += "/";
				editing = true;
			}
			
		}
		
		int controlSlash = 0;
		for (char c : value.toCharArray()) {
			if (c == '/') ++controlSlash;
		}
		// Repairs a missing slash at sizes 3 and 6; for example, "123" becomes "12/3" and "12/345"
		// becomes "12/34/5".
		if (size ==3) {
			if (!value.contains("/")) {
				String temp = value.substring(0, 2) + "/";
				value = temp + value.charAt(2);
			}
		}else if (size == 6) {
			if (controlSlash != 2) {
				String temp = value.substring(0, 5) + "/";
				value = temp + value.charAt(5);
			}
		}
		return value;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			String ret = AndroidUtils.getKeyEventString(keyCode);
			if( ret != null ){
				String str = getText(editText);
				// At ten characters the key is consumed and nothing is added.
				if(str.length() == 10)return true;//Mais de 10 digitos nao permite.
				
				str += ret;
				str = formatField(str);
				setText(editText, str);
				try {editText.setSelection(str.length());} catch (Exception e) {LogsDroid.INSTANCE.error(e, true);}
				return true;
			}
		}
		return false;
	}
}
