/*
 * Exercises the multiplication practice screens: the c_AnaEkran menu and the option it stores
 * under "secim", the c_KelimeCalis cards, the multiple-choice c_TesteBasla and typed-answer
 * c_TesteBaslaSeceneksiz rounds, and the c_SonEkran result. The round screens are launched
 * directly with the "SecilenRadio" extra that the menu would pass. Every expected answer is
 * recomputed from the question text by answer(), so the tests hold whatever question is drawn.
 * Scores are right answers as a percentage of answers given. The same back and restart dialogs are
 * checked on all three round screens.
 */
package com.zenletec.ev.gunlukkitappaylasimi;

import static com.zenletec.ev.gunlukkitappaylasimi.Books.next;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.start;
import static com.zenletec.ev.gunlukkitappaylasimi.Books.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MultiplicationTest {

    /**
     * The value the menu stores and passes when radioButton5 is checked, as the menu test asserts;
     * the helpers below launch rounds with it directly.
     */
    private static final int UNTIMED = 5;
    private static final int[] CHOICES = {R.id.btnA, R.id.btnB, R.id.btnC, R.id.btnD};

    private static <T extends Activity> T test(Class<T> type, int option) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("SecilenRadio", option);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The product of the question shown, such as "3 x 4". */
    private static String answer(Activity test) {
        // Splits on " x ", so the question must read exactly two integers around " x ", or parsing
        // throws.
        String[] factors = text(test, R.id.tvSoru).split(" x ");
        return String.valueOf(Integer.parseInt(factors[0]) * Integer.parseInt(factors[1]));
    }

    /**
     * Returns the first answer button whose text does, or does not, equal the product. answer() is
     * re-read for each button, so it follows the question currently shown, and the method throws
     * if no button qualifies.
     */
    private static Button choice(Activity test, boolean right) {
        for (int id : CHOICES) {
            Button button = test.findViewById(id);
            if (button.getText().toString().equals(answer(test)) == right) {
                return button;
            }
        }
        throw new AssertionError("no such choice");
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void menuChecksTheStoredOptionAndPassesTheChosenOneOn() {
        AnaEkran main = start(AnaEkran.class);
        main.findViewById(R.id.carpim).performClick();
        c_AnaEkran menu = next(main, c_AnaEkran.class);
        RadioGroup group = menu.findViewById(R.id.radiogroup1);
        // With nothing stored under "secim", the menu opens with radioButton4 checked.
        assertEquals(R.id.radioButton4, group.getCheckedRadioButtonId());

        ((RadioButton) menu.findViewById(R.id.radioButton5)).setChecked(true);
        menu.findViewById(R.id.bttestebaslaseceneksiz).performClick();
        // The option is saved as the string "5" before the round is launched with it as an int
        // extra; the -1 default makes a missing extra fail.
        assertEquals("5", PreferenceManager.getDefaultSharedPreferences(menu).getString("secim", ""));
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(c_TesteBaslaSeceneksiz.class.getName(), started.getComponent().getClassName());
        assertEquals(UNTIMED, started.getIntExtra("SecilenRadio", -1));

        ((RadioButton) menu.findViewById(R.id.radioButton1)).setChecked(true);
        menu.findViewById(R.id.bttestebasla).performClick();
        assertEquals(1, next(menu, c_TesteBasla.class).getIntent().getIntExtra("SecilenRadio", -1));

        // A fresh menu reads "secim" back and checks the option that was used last.
        c_AnaEkran again = start(c_AnaEkran.class);
        assertEquals(R.id.radioButton1, ((RadioGroup) again.findViewById(R.id.radiogroup1)).getCheckedRadioButtonId());
        again.findViewById(R.id.btgeri).performClick();
        next(again, AnaEkran.class);
    }

    @Test
    public void flashCardsShowQuestionThenAnswerAndOfferRestartWhenEmpty() {
        c_AnaEkran menu = start(c_AnaEkran.class);
        menu.findViewById(R.id.btkelimecalis).performClick();
        c_KelimeCalis cards = next(menu, c_KelimeCalis.class);
        View show = cards.findViewById(R.id.btnyenisoru);

        show.performClick();
        // Each card takes two presses: the first shows the question with an empty answer line, and
        // the second fills in the product and lowers the remaining count, to 44 after the first
        // card.
        assertTrue(text(cards, R.id.tvSoru).matches("\\d+ x \\d+"));
        assertEquals("", text(cards, R.id.tvSoru1));
        show.performClick();
        assertEquals(answer(cards), text(cards, R.id.tvSoru1));
        assertEquals("44", text(cards, R.id.tvKalanSoru));

        // The 88 presses are 44 more cards at two presses each, which empties the counter. The
        // press after that finds no card and opens the restart dialog, where YES starts a new
        // c_KelimeCalis and finishes this one.
        for (int i = 0; i < 88; i++) {
            show.performClick();
        }
        assertEquals("0", text(cards, R.id.tvKalanSoru));
        show.performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        Books.press(Books.YES);
        assertEquals(c_KelimeCalis.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cards.isFinishing());
    }

    @Test
    public void backAsksBeforeLeavingAndRestartReplacesTheScreen() {
        Activity[] screens = {start(c_KelimeCalis.class), test(c_TesteBasla.class, UNTIMED), test(c_TesteBaslaSeceneksiz.class, UNTIMED)};
        for (Activity screen : screens) {
            Books.back(screen);
            assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
            // NO must leave the screen running. It is checked before the restart because finishing
            // cannot be undone within one screen.
            Books.press(Books.NO);
            assertFalse(screen.isFinishing());

            screen.findViewById(R.id.btnTekrarBaslat).performClick();
            Books.press(Books.YES);
            assertEquals(screen.getClass().getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void multipleChoiceCountsRightAndWrongAndEndsOnTheResultScreen() {
        c_TesteBasla test = test(c_TesteBasla.class, UNTIMED);
        Set<String> shown = new HashSet<>();
        for (int id : CHOICES) {
            shown.add(((Button) test.findViewById(id)).getText().toString());
        }
        // The four buttons show distinct values, and one of them is the product.
        assertEquals(4, shown.size());
        assertTrue(shown.contains(answer(test)));

        // Both buttons are found before the click, so the right one can still be checked for its
        // highlight once the wrong one has been pressed.
        Button wrong = choice(test, false);
        Button right = choice(test, true);
        wrong.performClick();
        assertEquals("0", text(test, R.id.tvDogru));
        assertEquals("1", text(test, R.id.tvYanlis));
        assertEquals("0", text(test, R.id.tvPuan));
        assertEquals(R.drawable.buton_yanlis, background(wrong));
        assertEquals(R.drawable.buton_dogru, background(right));
        // After an answer, btnyenisoru becomes visible and moves to the next question.
        assertEquals(View.VISIBLE, test.findViewById(R.id.btnyenisoru).getVisibility());
        test.findViewById(R.id.btnyenisoru).performClick();

        // Forty-five right answers after one wrong end the round and start c_SonEkran. The score
        // 98 is 45 of 46 answers, 97.8%, rounded rather than truncated.
        for (int left = 45; left > 0; left--) {
            choice(test, true).performClick();
        }
        assertEquals("45", text(test, R.id.tvDogru));
        assertEquals("98", text(test, R.id.tvPuan));
        Intent result = shadowOf(test).getNextStartedActivity();
        assertEquals(c_SonEkran.class.getName(), result.getComponent().getClassName());
        // The results travel as String extras, not ints.
        assertEquals("45", result.getStringExtra("DOGRU"));
        assertEquals("1", result.getStringExtra("YANLIS"));
        assertEquals("98", result.getStringExtra("PUAN"));
    }

    @Test
    public void aTimedQuestionLeftUnansweredCountsWrong() {
        c_TesteBasla test = test(c_TesteBasla.class, 0);
        Button right = choice(test, true);
        // Option 0 runs a timer. Idling the main looper for three seconds runs its posted
        // callbacks, after which the unanswered question counts as wrong and the right button is
        // revealed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("1", text(test, R.id.tvYanlis));
        assertEquals(R.drawable.buton_dogru, background(right));
        assertEquals(View.VISIBLE, test.findViewById(R.id.btnyenisoru).getVisibility());
    }

    @Test
    public void typedAnswerKeysBuildTheAnswerAndOkChecksIt() {
        c_TesteBaslaSeceneksiz test = test(c_TesteBaslaSeceneksiz.class, UNTIMED);
        for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
            test.findViewById(id).performClick();
        }
        // Four digit presses leave "123", so the answer field holds at most three digits.
        assertEquals("123", text(test, R.id.tvcevap));
        test.findViewById(R.id.btnS).performClick();
        assertEquals("12", text(test, R.id.tvcevap));
        // btnS drops the last digit, so the two further presses clear the field before the real
        // answer is typed.
        test.findViewById(R.id.btnS).performClick();
        test.findViewById(R.id.btnS).performClick();

        type(test, answer(test));
        test.findViewById(R.id.btnT).performClick();
        // One right answer scores 100, lowers the remaining count to 44, clears the field and
        // paints the score #ff0000, the same colour the result screen uses for 96.
        assertEquals("1", text(test, R.id.tvDogru));
        assertEquals("100", text(test, R.id.tvPuan));
        assertEquals("44", text(test, R.id.tvKalanSoru));
        assertEquals("", text(test, R.id.tvcevap));
        assertEquals(Color.parseColor("#ff0000"), ((TextView) test.findViewById(R.id.tvPuan)).getCurrentTextColor());

        String answer = answer(test);
        // One more than the product is always a wrong answer.
        type(test, String.valueOf(Integer.parseInt(answer) + 1));
        test.findViewById(R.id.btnT).performClick();
        assertEquals("1", text(test, R.id.tvYanlis));
        assertEquals(answer, text(test, R.id.tvdogrucevap));
        // The correct product appears in tvdogrucevap, and the score falls to 50, one right out of
        // two.
        assertEquals("50", text(test, R.id.tvPuan));
        assertEquals(Color.BLACK, ((TextView) test.findViewById(R.id.tvKalanSoru)).getCurrentTextColor());
    }

    private static void type(Activity test, String digits) {
        int[] keys = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
        // digit - '0' indexes keys, so only the characters 0 to 9 may appear in digits.
        for (char digit : digits.toCharArray()) {
            test.findViewById(keys[digit - '0']).performClick();
        }
    }

    @Test
    public void resultShowsTheValuesColouredByBandAndReturnsToTheMenu() {
        // One sample score per colour band, from 96 down to 50, each paired with the score text
        // colour expected for it.
        String[][] bands = {{"96", "#ff0000"}, {"90", "#7f007f"}, {"80", "#007f00"}, {"70", "#7f3f00"}, {"50", "#000000"}};
        for (String[] band : bands) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), c_SonEkran.class);
            intent.putExtra("DOGRU", "9");
            intent.putExtra("YANLIS", "1");
            intent.putExtra("PUAN", band[0]);
            c_SonEkran result = Robolectric.buildActivity(c_SonEkran.class, intent).setup().get();
            assertEquals("9", text(result, R.id.txDogru));
            assertEquals("1", text(result, R.id.txYanlıs));
            assertEquals(band[0], text(result, R.id.txPuan));
            assertEquals(Color.parseColor(band[1]), ((TextView) result.findViewById(R.id.txPuan)).getCurrentTextColor());
            result.findViewById(R.id.gerison).performClick();
            next(result, c_AnaEkran.class);
        }
    }
}
