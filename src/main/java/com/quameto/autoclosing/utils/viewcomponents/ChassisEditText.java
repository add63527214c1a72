/*
 * An edit field that shows a chassis code with its middle block masked by asterisks, which the
 * user fills one character at a time. setChassisText splits the first text it gets into a visible
 * start, an asterisk center and a visible end, and every later render reuses those parts. The text
 * watcher compares each edit with the text captured just before it. It rebuilds the center so
 * typing replaces the first asterisk and deleting turns characters back into asterisks.
 * onSelectionChanged keeps the cursor just after the first asterisk. setThisText renders the
 * result as colored HTML and tells IFilledIn whether every center position is filled.
 */
package com.quameto.autoclosing.utils.viewcomponents;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;

import br.com.calbetor.utils.android.devtools.LogsDroid;
import br.com.calbetor.utils.java.StringUtils;

import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;
import java.util.Arrays;

public class ChassisEditText extends TextInputEditText implements Serializable {

    /**
     * Kept so setThisText can detach it while writing text; otherwise each render would re-enter
     * afterTextChanged.
     */
    private AbsTextWatcher watcher;
    /**
     * The parts are computed only on the first setChassisText call; later calls keep them, even
     * for a different text.
     */
    private boolean firstTimeSetText = true;
    /**
     * Start and end are taken from the text, and the center holds one asterisk per hidden
     * position; all are null until setChassisText runs.
     */
    private String chassisStartPart, chassisEndPart, chassisCenterPart;

    /**
     * Proporção inicial visível do chassis (30%).
     */
    public static final float START_CHASSIS_WEIGHT = .30f;

    /**
     * Proporção do chassis oculta com asteriscos (45%).
     */
    public static final float SECRET_CHASSIS_WEIGHT = .45f;

    /**
     * Optional; told on each render whether the center is fully filled.
     */
    private IFilledIn iFilledIn;

    public ChassisEditText(Context context) {
        super(context);
        init();
    }

    public ChassisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChassisEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Hides the cursor and keeps a single line; the watcher attached here is detached and
     * re-attached around each render.
     */
    public void init() {
        setCursorVisible(false);
        setMaxLines(1);
        setSingleLine(true);
        this.watcher = new AbsTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                try { // proteção contra erro de formatação [StringIndexOutOfBounds]

                    // Isolates the center by removing the first copy of the start part and the
                    // last copy of the end part.
                    String beforeText = StringUtils.replaceLast(editable.toString().replaceFirst(chassisStartPart, ""), chassisEndPart, "");
                    // A center more than one char longer than the mask, such as a paste, is
                    // rejected by restoring the previous text.
                    if (StringUtils.isNotEmpty(oldText) && beforeText.length() - chassisCenterPart.length() > 1) {
                        setThisText(oldText, false);
                        return;
                    }

                    String newText = null;
                    int index = beforeText.indexOf("*");

                    boolean isLastAsterisk = false;

                    if (index == -1) { // não achou * no início, fim ou centro.

                        // The center grew by one char and has no asterisk left, so the extra last
                        // char is dropped.
                        if (beforeText.length() > ChassisEditText.this.chassisCenterPart.length()) {
                            newText = beforeText.substring(0, beforeText.length() - 1);
                        } else { // quando mais de um algarismo é apagado ao mesmo tempo [ação]
                            // When several characters are removed at once, each missing position
                            // becomes an asterisk again at the end of the previous center. E.g.
                            // previous "ABCDEF*" cut to "ABCDE": should is 2 and there was one old
                            // asterisk, so diff is 3, giving "ABCD***".
                            int hiddenFR = beforeText.replaceAll("\\*", "").length();
                            int should = ChassisEditText.this.chassisCenterPart.length() - hiddenFR;
                            String chassis = oldText.replaceFirst(ChassisEditText.this.chassisStartPart, "");
                            chassis = StringUtils.replaceLast(chassis, ChassisEditText.this.chassisEndPart, "");
                            int diff = chassis.replaceAll("[^\\*]", "").length();
                            diff = diff + should;
                            char[] replaces = new char[diff];
                            Arrays.fill(replaces, '*');
                            // Arrays.toString yields "[*, *, *]"; stripping everything but
                            // asterisks leaves exactly diff of them.
                            String render = Arrays.toString(replaces);
                            isLastAsterisk = diff <= 1;
                            chassis = chassis.substring(0, chassis.length() - diff) + render.replaceAll("[^\\*]", "");
                            newText = chassis;
                        }

                        setThisText(ChassisEditText.this.chassisStartPart + newText + ChassisEditText.this.chassisEndPart, isLastAsterisk);

                    } else {

                        // One char was typed. The cursor sits just after the first asterisk, so
                        // the new char follows it, and removing that asterisk lets the char take
                        // its place, e.g. "*A******" becomes "A******". A center of unchanged
                        // length is left as it is.
                        if (beforeText.length() > ChassisEditText.this.chassisCenterPart.length()) {
                            int nextSign = index + 1;
                            newText = beforeText.substring(0, index) + beforeText.substring(nextSign, beforeText.length());
                            setThisText(ChassisEditText.this.chassisStartPart + newText + ChassisEditText.this.chassisEndPart, false);

                        } else if (beforeText.length() < ChassisEditText.this.chassisCenterPart.length()) {
                            // A deletion: e.g. previous "AB*****" becomes "AB****"; should is 1
                            // and diff is 5 + 1 = 6, so "A" plus six asterisks is rendered and the
                            // last typed char is undone.
                            int should = ChassisEditText.this.chassisCenterPart.length() - beforeText.length(); // great zero
                            String chassis = oldText.replaceFirst(ChassisEditText.this.chassisStartPart, "");
                            chassis = StringUtils.replaceLast(chassis, ChassisEditText.this.chassisEndPart, "");
                            String replace = beforeText.replaceAll("\\*", "");

                            // se restaram apenas asteriscos e houve remoção, restaura a parte oculta
                            boolean isColapsedChassis = replace.length() < 1 && chassis.length() > beforeText.length();
                            if (isColapsedChassis) {
                                newText = ChassisEditText.this.chassisCenterPart;
                                isLastAsterisk = true;
                            } else {
                                int diff = chassis.replaceAll("[^*]", "").length();
                                diff = diff + should;
                                char[] replaces = new char[diff];
                                Arrays.fill(replaces, '*');
                                String render = Arrays.toString(replaces);
                                isLastAsterisk = diff <= 1;
                                chassis = chassis.substring(0, chassis.length() - diff) + render.replaceAll("[^*]", "");
                                newText = chassis;
                            }

                            setThisText(ChassisEditText.this.chassisStartPart + newText + ChassisEditText.this.chassisEndPart, isLastAsterisk);
                        }
                    }

                } catch (Exception e) {
                    // Edits that break the index math are logged rather than thrown, leaving the
                    // text as the edit made it.
                    LogsDroid.INSTANCE.error(e, true);
                }
            }
        };
        addTextChangedListener(this.watcher);
    }

    /**
     * Null clears the field and leaves the parts as they are. For a 17-char text, the start is
     * (int) 5.1 = 5 and the hidden count is (int) 7.65 = 7. So chars 0–4 stay visible, 5–11 become
     * asterisks and 12–16 stay visible.
     */
    public void setChassisText(CharSequence sequence) {
        if (sequence == null) {
            super.setText(null);
            return;
        }

        if (this.firstTimeSetText) {
            String chassis = StringUtils.capitalizeUpperCase(sequence.toString());
            int totalSize = chassis.length(); // deve ser 17
            int beginPosChassis = (int) (totalSize * START_CHASSIS_WEIGHT); // fim da parte inicial visível.
            int endPosChassis = (int) (totalSize * SECRET_CHASSIS_WEIGHT); // número de dígitos a ser ocultado.
            // aqui beginPosChassis recebe somado o tamanho do endPosChassis, que se torna a quantidade de dígitos ocultados.
            endPosChassis = endPosChassis + beginPosChassis;
            // caso ultrapasse o tamanho do chassis, ajusta a posição final
            if (endPosChassis > totalSize) endPosChassis = totalSize - beginPosChassis;

            // chassis inicial
            this.chassisStartPart = chassis.substring(0, beginPosChassis);
            // chassis escondido
            String centerPart = chassis.substring(beginPosChassis, endPosChassis);
            // Only the length of the hidden span is kept; its characters are replaced by
            // asterisks.
            char[] rulesChars = new char[centerPart.length()];
            Arrays.fill(rulesChars, '*');
            this.chassisCenterPart = new String(rulesChars);
            // chassis final
            this.chassisEndPart = chassis.substring(endPosChassis, chassis.length());
            this.firstTimeSetText = false;
        }

        setThisText(StringUtils.capitalizeUpperCase(sequence.toString()), false);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        try {
            String origin = StringUtils.valueOf(getText());
            if (StringUtils.isNotEmpty(origin)) {
                // sempre que possuir secret será feito o comportamento de incremento na seleção do texto 0 = POS_ZERO | * = POS_START | 1 = POS_END
                // posição 0..*..1
                if (origin.contains("*")) {
                    // Whenever the text has an asterisk, the cursor goes just after the first one,
                    // so a typed char lands after it and Backspace removes it. With none, the
                    // cursor goes to the end of the center. Exceptions are logged.
                    int indexSign = origin.indexOf("*") + 1;
                    setSelection(indexSign, indexSign);

                } else { // não possuir secret
                    // posição 0..?..1
                    int fullLen = this.chassisStartPart.length() + this.chassisCenterPart.length();
                    setSelection(fullLen);
                }
            }
        } catch (Exception e) {
            LogsDroid.INSTANCE.error(e, true);
        }
    }

    /**
     * Computes backTo, the index where the filled center chars end, from the first asterisk in the
     * center and the flag. E.g. with start length 5 and center "AB*****", the first asterisk is at
     * 2, so backTo is 5+1+2-1 = 7: "AB" is red and the five asterisks bold small red. With no
     * asterisk, backTo is 5+1+7-1 = 12, equal to fullLen, so the field reports filled and the
     * whole center is bold red.
     */
    private void setThisText(String text, boolean isLatsBackAsterisk) {
        String replace = text.replaceFirst(this.chassisStartPart, "");
        replace = StringUtils.replaceLast(replace, this.chassisEndPart, "");
        int indexSign = replace.indexOf("*");

        int backTo;
        if (replace.length() - 1 == indexSign && isLatsBackAsterisk) {
            backTo = this.chassisStartPart.length() + (indexSign == -1 ? this.chassisCenterPart.length() : indexSign);
        } else if (indexSign == 0 && isLatsBackAsterisk) {
            backTo = this.chassisStartPart.length();
        } else {
            backTo = this.chassisStartPart.length() + 1 + (indexSign == -1 ? this.chassisCenterPart.length() : indexSign);
        }

        if (!isLatsBackAsterisk) backTo = backTo - 1;
        if (backTo <= 0) backTo = this.chassisStartPart.length();

        String formattedText;
        int fullLen = this.chassisStartPart.length() + this.chassisCenterPart.length();
        if (backTo >= fullLen) {
            if (this.iFilledIn != null) this.iFilledIn.onFilledIn(true);
            replace = text.replaceFirst(this.chassisStartPart, "");
            replace = StringUtils.replaceLast(replace, this.chassisEndPart, "");
            replace = this.chassisStartPart + "<b><font color=\"#BB0000\">" + replace + "</font></b>" + this.chassisEndPart;
            formattedText = replace;

        } else {
            if (this.iFilledIn != null) this.iFilledIn.onFilledIn(false);
            // SINALIZADOR -> *
            int nextSign = backTo + StringUtils.substringOccurrences(text, "*");
            // The middle substring equals text.substring(start length, backTo).
            formattedText = text.substring(0, this.chassisStartPart.length()) + "<font color=\"#BB0000\">" + text.substring(this.chassisStartPart.length(), fullLen - (fullLen - backTo)) + "</font><b><small><font color=\"#FF0000\">" + text.substring(backTo, nextSign) + "</font></small></b>" + text.substring(fullLen);
        }

        setThisText(Html.fromHtml(StringUtils.capitalizeUpperCase(formattedText)));
    }

    /**
     * Detaching the watcher stops this programmatic setText from being handled as a user edit,
     * which would re-enter afterTextChanged.
     */
    private void setThisText(Spanned formattedText) {
        removeTextChangedListener(this.watcher);
        setText(formattedText);
        addTextChangedListener(this.watcher);
    }

    /**
     * Seta OnFilliIn value;
     *
     * @param filledIn {@link IFilledIn}.
     */
    public void setIFilledIn(IFilledIn filledIn) {
        this.iFilledIn = filledIn;
    }

    private static abstract class AbsTextWatcher implements TextWatcher, Serializable {
        /**
         * Holds the field's text just before each edit; afterTextChanged uses it to revert a paste
         * or to count the old asterisks.
         */
        String oldText;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            this.oldText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * A partir de um conteúdo do chassis, será retornada a parte secreta.
     *
     * @param chassis não pode ser nulo ou vazio.
     * @return chassis secreto.
     * @throws IllegalArgumentException se chassis estiver vazio ou nulo.
     */
    public static String chassisSecret(String chassis) throws IllegalArgumentException {
        if (StringUtils.isEmpty(chassis))
            throw new IllegalArgumentException("chassis não pode ser nulo ou vazio.");

        // Returns the characters the masked view hides, using the same start and count as
        // setChassisText; for 17 chars that is indexes 5 to 11.
        int totalSize = chassis.length(); // deve ser 17
        int endPosChassis = (int) (totalSize * SECRET_CHASSIS_WEIGHT); // número de dígitos oculto.
        int beginPosChassis = (int) (totalSize * START_CHASSIS_WEIGHT); // início da parte oculta.
        // caso ultrapasse o tamanho do chassis, ajusta a quantidade de dígitos ocultos
        if (endPosChassis + beginPosChassis > totalSize) endPosChassis = totalSize - beginPosChassis;
        return chassis.substring(beginPosChassis, beginPosChassis + endPosChassis);
    }

    /**
     * Recria um String usado pelo visualizador de chassis com asterisco, substituindo a parte
     * central do chassis por asteriscos.
     *
     * @param chassis não pode ser nulo ou vazio.
     * @return Um chassis válido para o visualizador.
     * @throws IllegalArgumentException <strong>caso o chassis estiver vazio</strong>.
     */
    public static String chassisWithSecret(String chassis) throws IllegalArgumentException {
        if (StringUtils.isEmpty(chassis))
            throw new IllegalArgumentException("chassis não pode ser nulo ou vazio.");

        // Masks that same span, so a 17-char text keeps 0–4 and 12–16 and shows seven asterisks
        // between them.
        int totalSize = chassis.length(); // deve ser 17
        int numDigits = (int) (totalSize * SECRET_CHASSIS_WEIGHT); // número de dígitos oculto.
        // olhe a faixa de início proporcional em chassis
        int startPov = (int) (totalSize * START_CHASSIS_WEIGHT); // início da parte oculta.
        // caso ultrapasse o tamanho do chassis, ajusta a quantidade de dígitos ocultos
        if (startPov + numDigits > totalSize)
            numDigits = totalSize - startPov;

        char[] rulesChars = new char[numDigits];
        Arrays.fill(rulesChars, '*');
        StringBuilder sb = new StringBuilder(chassis);
        sb.replace(startPov, startPov + numDigits, new String(rulesChars));
        return sb.toString();
    }


    /**
     * Called by setThisText on every render: true once backTo reaches the end of the center, false
     * otherwise.
     */
    public interface IFilledIn extends Serializable {
        void onFilledIn(boolean isFilledIn);
    }
}
