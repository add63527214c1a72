package br.com.calbetor.utils.android.androidtools;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * This class have functions to deal with Mask
 */
public abstract class MasksUtils {

    /**
     * You can use these masks or create a custom mask for use.
     */
    public static final String PHONE_MASK = "(@@) @@@@@-@@@@";
    public static final String NUMBER_MASK = "@@@@@@@@@@@@@@@@@@";
    public static final String ENTERPRISE_ID_MASK = "@@.@@@.@@@/@@@@-@@"; // CNPJ
    public static final String ID_MASK = "@@@.@@@.@@@-@@"; // CPF
    public static final String POSTAL_CODE_MASK = "@@@@@-@@@"; // CEP
    public static final String DATE_MASK = "@@/@@/@@@@"; // Date in pt-Br
    public static final String HOURMINUTE_MASK = "@@:@@"; // Hour
    public static final String HOUR_MASK = "@@:@@:@@"; // Hour
    public static final String YEAR_MASK = "@@@@"; // Year
    public static final String DATEHOUR_MASK = "@@/@@/@@@@ @@:@@";
    /**
     * A '#' anywhere in a mask switches the watcher to letter/number mode, where '#' takes a
     * non-digit and '@' a digit.
     */
    public static final String LICENSE_PLATE__MASK = "###-@@@@";

    /**
     * This method remove all symbols for you use the value
     * @param stringWithMask the string with mask
     * @return a string without symbols
     */
    public static String removeMask(String stringWithMask) {
        // Only the listed symbols are removed, while letters, digits and other characters such as
        // ',' stay. "(11) 98765-4321" becomes "11987654321". Null or empty input is returned as
        // is.
        return (StringUtils.isNotEmpty(stringWithMask)) ?
                stringWithMask.replaceAll("[.]|[-]|[/]|[(]|[)]|[ ]|[;]|[:]|[*]|[#]|[&]", "") : stringWithMask;
    }

    /**
     * This method applies a mask to the text. This works ONLY with EditText as a usual EditText
     * @see MasksUtils#NUMBER_MASK
     * @param mask a mask to edit
     * @param editText the edit text to apply mask
     * @return a TextWatcher
     */
    public static TextWatcher maskTextWatcher(String mask, EditText editText) {
        return maskTextWatcher(mask, editText, null);
    }


    /**
     * This method applies a mask to the text soft keyboard.
     *
     * @see MasksUtils#NUMBER_MASK
     * @param mask a mask to edit
     * @param editText the edit text to apply mask (can be null if you edit a text that is not a EditText).
     * @param iDoSomethingAfterTextChanged some action to execute when TextWatcher was called
     *
     * @return a TextWatcher
     */
    public static TextWatcher maskTextWatcher(final String mask, final EditText editText,
                                              final IDoSomethingAfterTextChanged iDoSomethingAfterTextChanged
                                             ) {
        return new TextWatcher() {
            // Text before the current edit. It is used to detect deletions and to restore the
            // field when input overflows the mask.
            private String oldText = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldText = StringUtils.valueOf(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable str) {
                // With no mask or no EditText nothing is rewritten. The callback gets the text
                // after this edit, masked when a mask is set.
                if (StringUtils.isEmpty(mask) || editText == null) {
                    if (iDoSomethingAfterTextChanged != null) {
                        String newText = String.valueOf(str);
                        iDoSomethingAfterTextChanged.text(StringUtils.isEmpty(mask) ? newText : justApplyMask(mask, removeMask(newText)));
                    }
                    return;
                }
                // Removed before setText so that the rewrite does not call this watcher again. It
                // is added back at the end.
                editText.removeTextChangedListener(this);
                String text = applyMask(String.valueOf(str));
                editText.setText(text);
                try {
                    // Moves the cursor to the end, after any separators the mask inserted.
                    editText.setSelection(text.length());
                }
                catch (Exception e) {
                    LogsDroid.INSTANCE.error(e, true);
                }
                editText.addTextChangedListener(this);
                if (iDoSomethingAfterTextChanged != null) {
                    iDoSomethingAfterTextChanged.text(text);
                }
            }

            /**
             * This method applies a mask to the text. This works ONLY with flat text
             * @param s a string
             * @return a string with applied mask
             */
            private String applyMask(String s) {
                // Letter/number masks use their own rules and skip the length and deletion checks
                // below.
                if (mask.contains("#")) {
                    return applyMaskLetterNumbers(s);
                }
                // if length is greater than the number of mask characters
                if (s.length() > mask.length()) {
                    // Input longer than the mask is rejected by restoring the previous text.
                    return oldText;
                }

                // if length is less than the last length
                // means the user pressed backspace
                if (s.length() < oldText.length()) {

                    // if the last character is unchanged, the deletion was inside the text
                    if (s.length() > 0 &&
                        StringUtils.equals(s.substring(s.length() - 1), oldText.substring(oldText.length() - 1))
                       )
                        // reapply the mask over the remaining characters
                        return justApplyMask(mask, removeMask(s));

                    // A deletion at the end is kept as typed, so a separator the user erases is
                    // not put back.
                    return s;
                }

                String newStr = removeMask(s);
                String oldStr = removeMask(oldText);

                int index = 0;
                String retStr = "";

                // Literals are copied until the input runs out at a placeholder. With DATE_MASK,
                // "0101" gives "01/01/", and "010120" gives "01/01/20".
                for (char mChar : mask.toCharArray()) {
                    // placeholders (or any position when the text shrank) take the next typed character
                    if (mChar == '@' || newStr.length() < oldStr.length()) {
                        try {
                            retStr += newStr.charAt(index);
                            index++;
                        }
                        catch (Exception e) {
                            // The input is used up, so the text built so far is the result.
                            return retStr;
                        }
                    }
                    else {
                        retStr += mChar;
                    }
                }
                return retStr;
            }

            /**
             * This method applies a mask to the text. This works ONLY with flat text
             * @param s a string
             * @return a string with applied mask
             */
            private String applyMaskLetterNumbers(String s) {
                // if length is greater than the number of mask characters
                if (s.length() > mask.length()) {
                    // Same overflow rule as the plain mask: the previous text is restored.
                    return oldText;
                }
                String str = removeMask(s);
                int index = 0;
                String retStr = "";
                for (char mChar : mask.toCharArray()) {
                    // check mask format
                    if (mChar == '@' || mChar == '#' || str.length() <= removeMask(oldText).length()) {
                        try {
                            char c = str.charAt(index);
                            boolean isValid = false;
                            try {
                                // A character counts as a digit when parseInt accepts it on its
                                // own.
                                Integer.parseInt(String.valueOf(c));
                                isValid = true;
                            }
                            catch (NumberFormatException ignored) {
                            }

                            // At a '#', a digit ends the result there, and at an '@' a non-digit
                            // does. With "###-@@@@", "AB1" gives "AB".
                            if (mChar == '#') {
                                if (isValid) {
                                    return retStr;
                                }
                                retStr += c;
                            }
                            else {
                                if (!isValid) {
                                    return retStr;
                                }
                                retStr += c;
                            }

                            index++;
                        }
                        catch (Exception e) {
                            return retStr;
                        }
                    }
                    else {
                        retStr += mChar;
                    }
                }
                return retStr;
            }
        };
    }

    /**
     * Applies a mask to an unmasked String
     * @param mask a mask to apply
     * @param maskAppliedString the unmasked string
     * @return the mask String applied
     */
    public static String justApplyMask(String mask, String maskAppliedString) {
        // '@' and '#' are both filled with no digit or letter check. "11987654321" with PHONE_MASK
        // gives "(11) 98765-4321".
        int index = 0;
        String retStr = "";
        for (char mChar : mask.toCharArray()) {
            if (mChar == '@' || mChar == '#') {
                // fill the placeholder with the next character
                try {
                    retStr += maskAppliedString.charAt(index);
                    index++;
                }
                catch (Exception e) {
                    return retStr;
                }
            }
            else {
                retStr += mChar;
            }
        }
        return retStr;
    }

    /**
     * This method applies a monetary mask to the text. This works ONLY with EditText as a usual EditText
     *
     * @param editText the edit text to apply mask
     * @return a TextWatcher
     */
    public static TextWatcher maskValueWatcher(EditText editText) {
        // The default limit is 20 characters of formatted text.
        return maskValueWatcher(editText, 20, null);
    }

    /**
     * This method applies a monetary mask to the text. This works ONLY with EditText as a usual EditText
     * @param editText the edit text to apply mask
     * @param maxLength the max length of text
     * @return a TextWatcher
     */
    public static TextWatcher maskValueWatcher(EditText editText, int maxLength) {
        return maskValueWatcher(editText, maxLength, null);
    }

    /**
     * This method applies a monetary mask to the text. This works ONLY with EditText as a usual EditText
     *
     * @param editText the edit text to apply mask
     * @param iDoSomethingAfterTextChanged some action to execute when TextWatcher was called
     * @return a TextWatcher
     */
    public static TextWatcher maskValueWatcher(EditText editText,
                                               IDoSomethingAfterTextChanged iDoSomethingAfterTextChanged) {
        return maskValueWatcher(editText, 20, iDoSomethingAfterTextChanged);
    }


    /**
     * This method applies a monetary mask to the text soft keyboard.
     *
     * @param editText the edit text to apply mask
     * @param maxLength the max length of text
     * @param iDoSomethingAfterTextChanged some action to execute when TextWatcher was called
     *
     * @return a TextWatcher
     */
    public static TextWatcher maskValueWatcher(final EditText editText, final int maxLength,
                                               final IDoSomethingAfterTextChanged iDoSomethingAfterTextChanged
                                              ) {
        return new TextWatcher() {

            // Last formatted value. It is always what gets written back to the field.
            private String current = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removed so that setText below does not call onTextChanged again. It is added
                // back at the end.
                editText.removeTextChangedListener(this);
                // check if sequence is different from the current text AND current
                // text length is less than the max length, or the text got shorter
                if ((!s.toString().equals(current) && (current.length() < maxLength)) ||
                    s.length() < current.length()
                   ) {
                    // strip the decimal and grouping separators
                    String cleanString = s.toString().replaceAll("[,.]", "");

                    try {
                        // Separators were stripped, so the digits are read as cents and each new
                        // digit shifts the value one place left. "123456" gives 1234.56.
                        double parsed = Double.parseDouble(cleanString);
                        // pt-BR uses ',' for decimals and '.' for grouping, which is why both are
                        // stripped above. 1234.56 is shown as "1.234,56".
                        Locale ptBR = new Locale("pt", "BR");
                        NumberFormat f = NumberFormat.getInstance(ptBR);
                        f.setMaximumFractionDigits(2);
                        // Exactly two decimals, so a single "5" shows as "0,05".
                        f.setMinimumFractionDigits(2);
                        double value = (parsed / 100);
                        current = f.format(value);
                    }
                    catch (NumberFormatException e) {
                        // Unparseable text, including the empty string left after deleting
                        // everything, keeps the previous value, which is written back below.
                        LogsDroid.INSTANCE.error(e, true);
                    }

                    editText.setText(current);
                    editText.setSelection(current.length());

                    if (iDoSomethingAfterTextChanged != null) {
                        iDoSomethingAfterTextChanged.text(current);
                    }
                } else {
                    // Changes that fail the check, such as growing past maxLength, are reverted to
                    // the last value.
                    editText.setText(current);
                    editText.setSelection(current.length());
                    if (iDoSomethingAfterTextChanged != null) {
                        iDoSomethingAfterTextChanged.text(current);
                    }
                }
                editText.addTextChangedListener(this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Callback that receives the text a watcher produced.
     */
    public interface IDoSomethingAfterTextChanged extends Serializable{
        void text(String text);
    }
}
