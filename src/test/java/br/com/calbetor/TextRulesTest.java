/*
 * Checks the text rules in MasksUtils and StringUtils. A mask fills each @ with one digit, whether
 * applied as the user types through a TextWatcher or to a partial input, and removeMask strips it
 * again. The CPF and CNPJ check-digit validators are tried on good, altered, same-digit, short and
 * null input, along with the emptiness and digit helpers.
 */
package br.com.calbetor;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.calbetor.utils.android.androidtools.MasksUtils;
import br.com.calbetor.utils.java.StringUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The CPF/CNPJ field rules that login and password recovery rest on. */
@RunWith(RobolectricTestRunner.class)
public class TextRulesTest {

    @Test
    public void typedDigitsAreMaskedAsCpfAndCnpj() {
        EditText cpf = new EditText(RuntimeEnvironment.getApplication());
        cpf.addTextChangedListener(MasksUtils.maskTextWatcher("@@@.@@@.@@@-@@", cpf));
        cpf.setText("52998224725");
        assertEquals("529.982.247-25", cpf.getText().toString());

        EditText cnpj = new EditText(RuntimeEnvironment.getApplication());
        cnpj.addTextChangedListener(MasksUtils.maskTextWatcher("@@.@@@.@@@/@@@@-@@", cnpj));
        cnpj.setText("11222333000181");
        assertEquals("11.222.333/0001-81", cnpj.getText().toString());

        assertEquals("52998224725", MasksUtils.removeMask("529.982.247-25"));
        // Partial input fills the mask only up to the last digit given, so five digits give
        // "529.98" with no trailing separator.
        assertEquals("529.98", MasksUtils.justApplyMask("@@@.@@@.@@@-@@", "52998"));
    }

    @Test
    public void cpfAndCnpjCheckDigits() {
        assertTrue(StringUtils.isCPFValid("529.982.247-25"));
        // Changing only the last digit must fail the check.
        assertFalse(StringUtils.isCPFValid("529.982.247-26"));
        assertFalse(StringUtils.isCPFValid("111.111.111-11"));
        // Ten digits, one short, are rejected.
        assertFalse(StringUtils.isCPFValid("5299822472"));
        assertTrue(StringUtils.isCNPJValid("11.222.333/0001-81"));
        assertFalse(StringUtils.isCNPJValid("11.222.333/0001-82"));
        assertFalse(StringUtils.isCNPJValid(null));
    }

    @Test
    public void emptinessAndNullText() {
        assertTrue(StringUtils.isEmpty(null));
        // isNotEmpty counts a lone space as text.
        assertTrue(StringUtils.isNotEmpty(" "));
        // The literal text "null" counts as empty here, while "0" does not.
        assertFalse(StringUtils.isNotEmptyOrNull("null"));
        assertTrue(StringUtils.isNotEmptyOrNull("0"));
        assertEquals("A1B2", StringUtils.removeSpaces(" A1 B 2 "));
        assertEquals("123", StringUtils.onlyNumber("1-2.3a"));
    }
}
