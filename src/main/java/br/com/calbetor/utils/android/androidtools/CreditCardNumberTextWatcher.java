package br.com.calbetor.utils.android.androidtools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;
import br.com.projectlib.R;

import java.io.Serializable;

/**
 * Reformats the field into space-separated groups of four digits, keeping at most 16 digits, and
 * shows a brand icon once the first four digits are known.
 */
public class CreditCardNumberTextWatcher
		implements TextWatcher {

	private EditText							editText;
	private OnInvalidCreditCard					onInvalidCreditCard;
	/**
	 * Guards against re-entry, because clear() and append() on the editable inside
	 * afterTextChanged fire afterTextChanged again.
	 */
	private boolean								editando	= false;

	
	public interface OnInvalidCreditCard extends Serializable{
		public void showMessage(boolean invalid);
	}
	
	public CreditCardNumberTextWatcher(EditText editText, OnInvalidCreditCard onInvalidCreditCard) {
		this.editText = editText;
		this.onInvalidCreditCard = onInvalidCreditCard;
	}

	/**
	 * Any non-digit character, including the spaces this watcher inserts, throws inside parseInt
	 * and is skipped; each skip is logged as an error.
	 */
	private String onlyNumber(String str) {
		StringBuilder sb = new StringBuilder();
		
		for (int i = 0; i < str.length(); i++) {
			try {
				sb.append(Integer.parseInt(String.valueOf(str.charAt(i))));
			} catch (Exception e) {
				LogsDroid.INSTANCE.error(e, true);
			}

		}
		return sb.toString();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	synchronized public void afterTextChanged(Editable editable) {
		String number;
		int id, lastCharPosition;
		String temp;
		
		// A nested call caused by this method's own edits returns here without reformatting.
		if (editando)return;

		editando = true;

		number = onlyNumber(editable.toString());

		if (number.length() > 16) {
			number = number.substring(0, 16);
		}

		// The brand is looked up from the first four digits whenever there are at least four,
		// so a number pasted at once also gets its icon.
		if (number.length() >= 4) {
			id = CreditCardUtils.getCardIDFirstGroup(number.substring(0, 4));
			int resId = 0;
			switch (id) {
				case CreditCardUtils.VISA:
					resId = R.drawable.visa;
					break;
				case CreditCardUtils.DINERS_CLUB:
					resId = R.drawable.diners;
					break;
				case CreditCardUtils.AMERICAN_EXPRESS:
					resId = R.drawable.amex;
					break;
				case CreditCardUtils.EN_ROUTE:
					break;
				case CreditCardUtils.MASTERCARD:
					resId = R.drawable.master;
					break;
			}
			// An unknown four-digit prefix keeps only the first three digits, so the field cannot
			// get past three digits. The flag is reset before returning, because the reset at the end of
			// the method is skipped.
			if (id == CreditCardUtils.INVALID) {
				temp = number.substring(0, 3);
				editable.clear();
				editable.append(temp);
				editando = false;
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				return;
			}else {
				// EN_ROUTE leaves resId at 0, which clears the icon.
				editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
			}
		}else if (number.length() < 4) {
			editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}

		// This flag is true when a full 16-digit number fails isValid; the callback then gets
		// true, and the last digit is dropped so the user can retype it.
		boolean valid = false;
		if (number.length() == 16 && !CreditCardUtils.isValid(number)) {
			number = number.substring(0, 15);
			valid = true;
		}
		
		if(onInvalidCreditCard != null){
			onInvalidCreditCard.showMessage(valid);
		}
		
		StringBuilder sb = new StringBuilder(number);

		// Spaces go at indexes 4, 9 and 14; each step adds 5 because every inserted space shifts
		// the later groups one place. For example, "1234567812345678" becomes "1234 5678 1234
		// 5678".
		int positionOfNewline = 4;
		int maxNumberOfNewlines = 3;

		int j;
		for (j = 0; j < maxNumberOfNewlines; j++) {
			if (sb.length() > positionOfNewline) {
				sb.insert(positionOfNewline, " ");
			}
			positionOfNewline +=5;
		}

		temp = sb.toString();
		lastCharPosition = temp.length();
		// With four or fewer characters there is no space to insert, so the editable is left as
		// typed.
		if (lastCharPosition > 4) {
			editable.clear();
			editable.append(temp);
		}
		
		editando = false;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	/**
	 * The brand ids double as indexes into cardNames and cardCodes; INVALID (-1) is outside both.
	 */
	static public class CreditCardUtils {

		// Constants for Card IDs
		public static final int				INVALID			= -1;
		public static final int				VISA			= 0;
		public static final int				MASTERCARD		= 1;
		public static final int				AMERICAN_EXPRESS	= 2;
		public static final int				EN_ROUTE		= 3;
		public static final int				DINERS_CLUB		= 4;

		// Arrays for Card Names and Codes
		private static final String[]	cardNames		= new String[] { "Visa", "Mastercard", "American Express",
				"En Route", "Diner's CLub/Carte Blanche" };
		private static final String[]	cardCodes		= new String[] { "VI", "MC", "AX", "ER", "DC" };

		/**
		 * Strips non-digits first. The number must then match a known brand, including its exact
		 * length, and pass the check-digit test.
		 */
		public static boolean isValid(String creditCard) {
			String str = onlyNumber(creditCard);
			if (!StringUtils.isNotEmpty(str) || str.length() < 4)return false;
			return ((getCardIDCompleteNumber(str) != -1) && isValidCCNumber(str));
		}

		// Identifies the card type from the prefix and the total length of the number
		public static int getCardIDCompleteNumber(String cardNumber) {
			String first1Digits = cardNumber.substring(0, 1);
			String first2Digits = cardNumber.substring(0, 2);
			String first3Digits = cardNumber.substring(0, 3);
			String first4Digits = cardNumber.substring(0, 4);

			if (isNumber(cardNumber)) {
				if (first1Digits.equals("4")			//Visa has to start with a 4
						)
				{
					if (cardNumber.length() == 13 ||	//Visa can have 13
						cardNumber.length() == 16)		//or 16 digits
					{
						return VISA;
					}
				}
				else
				if (							//Mastercard has to start with a 51..55
						(first2Digits.compareTo("51") >= 0 &&
						first2Digits.compareTo("55") <= 0)
						)
				{
					if (
						cardNumber.length() == 16)		//has to be 16 digits
					{
						return MASTERCARD;
					}
				}

				else
				if (											//American Express has to start with 34 or 37
						(first2Digits.equals("34") ||
						first2Digits.equals("37"))
						)
				{
					if (cardNumber.length() == 15)				//with 15 digits
					{
						return AMERICAN_EXPRESS;
					}
				}
				else
				if (											//En Route can start with 2014 or 2149
						(first4Digits.equals("2014") ||
						first4Digits.equals("2149"))
						)
				{
					if (cardNumber.length() == 15)				//with 15 digits
					{
						return EN_ROUTE;
					}
				}
				else
				if ((
						(first2Digits.equals("36") ||
						first2Digits.equals("38"))
						) ||
					(
						(first3Digits.compareTo("300") >= 0 &&
						first3Digits.compareTo("305") <= 0)
						)
					)
				{
					if (cardNumber.length() == 14)				//with 14 digits
					{
						return DINERS_CLUB;
					}
				}
			}
			return INVALID;
		}

		// This method can be used to identify the type of Card as soon as the user enters the first group of 4 digits and get feedback on the UI
		public static int getCardIDFirstGroup(String cardNumber) {
			String first1Digits = cardNumber.substring(0, 1);
			String first2Digits = cardNumber.substring(0, 2);
			String first3Digits = cardNumber.substring(0, 3);
			String first4Digits = cardNumber.substring(0, 4);

			if (isNumber(cardNumber)) {
				if (first1Digits.equals("4")) {			//Visa has to start with a 4
					return VISA;

				}
				else
				if (
						(first2Digits.compareTo("51") >= 0 &&
						first2Digits.compareTo("55") <= 0)
						) {
					return MASTERCARD;	//Mastercard has to start with a 51..55
				}
				else
				if (
						(first2Digits.equals("34") ||
						first2Digits.equals("37"))
						) {
					return AMERICAN_EXPRESS;	//American Express has to start with 34 or 37
				}
				else
				if (
						(first4Digits.equals("2014") ||
						first4Digits.equals("2149"))
						) {
					return EN_ROUTE;	//En Route can start with 2014 or 2149
				}
				else
				if ((
						(first2Digits.equals("36") ||
						first2Digits.equals("38"))
						) ||
					(
						(first3Digits.compareTo("300") >= 0 &&
						first3Digits.compareTo("305") <= 0)
						)
					) {
					return DINERS_CLUB;	//Diner's CLub/Carte Blanche can start with 36 or 38 or a 3 digit range of 300..305, so always validate the full number
				}
			}
			return INVALID;
		}

		/**
		 * Accepts anything Double.valueOf parses, such as signs, decimal points and exponents, not
		 * only plain digit strings.
		 */
		public static boolean isNumber(String s) {
			try {
				Double.valueOf(s).doubleValue();
				return true;
			} catch (NumberFormatException e) {
				return false;
			}
		}

		/**
		 * A null input gives "".
		 */
		private static String onlyNumber(String str) {
			String number ="";
			if(str != null) {
				for (int i = 0; i < str.length(); i++) {
					try {
						number += Integer.parseInt(String.valueOf(str.charAt(i)));
					} catch (Exception e) {
						LogsDroid.INSTANCE.error(e, true);
					}
				}
			}

			return number;
		}
		
		public static String getCardName(int id) {
			if (id > -1 && id < cardNames.length) {
				return cardNames[id];
			} else {
				return "";
			}
		}

		public static String getCardCode(int id) {
			if (id >= 0 && id < cardCodes.length) {
				return cardCodes[id];
			} else {
				return "";
			}
		}

		/**
		 * Luhn check, walking pairs from the right: the right digit is added as is, and the left
		 * digit is doubled, with its two digits summed when over 9 (8*2=16 counts as 7). An odd
		 * length adds the first digit undoubled. "79927398713" sums to 70, so it passes. Any
		 * non-digit makes it return false.
		 */
		private static boolean isValidCCNumber(String cardNumber) {
			try{
				boolean sum_is_even = false;
				int dbls[] = new int[cardNumber.length()];
				String nums[] = new String[cardNumber.length()];
				int sumOddDigits = 0;
				int sumDoubleEvenDigits = 0;
				int y = 0;

				for (int i = 0; i < cardNumber.length(); i++) {
					nums[i] = "" + cardNumber.charAt(i);
				}

				for ( int x = (cardNumber.length() - 1); x >= 0; x=x-2) {
					if (x > 0 ) {
						dbls[y] = Integer.valueOf( nums[x-1] ) * 2;
						if ( dbls[y] > 9 ) {
							String tmpStr = "" + dbls[y];
							int tmp1 = Integer.valueOf( tmpStr.substring( 0,1) );
							int tmp2 = Integer.valueOf( tmpStr.substring( 1) );
							dbls[y] = tmp1 + tmp2;
						}
						sumDoubleEvenDigits += dbls[y] + Integer.valueOf( nums[x] );
					} else {
						sumOddDigits += Integer.valueOf( nums[0] );
					}
				}

				// Despite the name, this is true when the total is a multiple of 10.
				sum_is_even = (sumDoubleEvenDigits + sumOddDigits) % 10 == 0;

				return sum_is_even;
			}catch(Exception e){
				LogsDroid.INSTANCE.error(e, true);
				return false;
			}
		}

	}

}
