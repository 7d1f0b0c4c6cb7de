/*
 * Robolectric tests of the five calculator screens. They cover the menu's delayed navigation, each
 * result dialog's figures for known inputs, the month/year and add/remove switches, rejection of
 * bad input with a toast, and reset. Every calculation goes through the screen's own fields and
 * calculate button, and the result is read back from the latest dialog shown.
 */
package com.lantarel.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.lantarel.advisor.Calculator.CalciActivity;
import com.lantarel.advisor.Calculator.Compare_CalciActivity;
import com.lantarel.advisor.Calculator.EMICalMainActivity;
import com.lantarel.advisor.Calculator.FixCalciActivity;
import com.lantarel.advisor.Calculator.GST_CalciActivity;
import com.lantarel.advisor.Calculator.SIPCalciActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    /**
     * Field ids in the order the values are passed to calculate, so values[i] lands in fields[i].
     */
    private static final int[] EMI_FIELDS = {R.id.etAmount, R.id.etInterest, R.id.etPeriod};
    /**
     * Loan 1's three fields come first, then loan 2's.
     */
    private static final int[] COMPARE_FIELDS = {R.id.etAmount1, R.id.etInterest1, R.id.etTenure1, R.id.etAmount2, R.id.etInterest2, R.id.etTenure2};
    private static final int[] FIX_FIELDS = {R.id.etLSAmount, R.id.etLSInterest, R.id.etLSPeriod};
    private static final int[] GST_FIELDS = {R.id.etgstAmount, R.id.etGstRate};
    private static final int[] SIP_FIELDS = {R.id.etSipInvest, R.id.etSipInterest, R.id.etSipPeriod};

    /** Types the values into the fields and taps calculate; gives the result dialog, or null. */
    private static Dialog calculate(Activity calculator, int[] fields, String... values) {
        // Clearing the dialog record first means a rejected input gives null rather than a dialog
        // left over from an earlier calculation.
        ShadowDialog.reset();
        for (int i = 0; i < fields.length; i++) {
            ((EditText) calculator.findViewById(fields[i])).setText(values[i]);
        }
        Screens.tap(calculator, R.id.ivCalculate);
        // Null when the tap showed no dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        // Reads the view's full text, so the assertions include each label and the ₹ suffix.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void tilesOpenTheirCalculatorOnceTheAnimationEnds() {
        EMICalMainActivity menu = Screens.open(EMICalMainActivity.class);
        int[] tiles = {R.id.emi, R.id.loan, R.id.diposit, R.id.gst, R.id.sip};
        Class<?>[] screens = {CalciActivity.class, Compare_CalciActivity.class, FixCalciActivity.class, GST_CalciActivity.class, SIPCalciActivity.class};
        String[] titles = {"EMI Calculator", "Compare Loan", "FixDeposit Calculator", "GST Calculator", "SIP Calculator"};
        for (int i = 0; i < tiles.length; i++) {
            menu.findViewById(tiles[i]).performClick();
            // The click alone starts nothing.
            assertNull(org.robolectric.Shadows.shadowOf(menu).peekNextStartedActivity());
            // The screen is started only once the clock has moved on by a second.
            Screens.idle(Duration.ofSeconds(1));
            // Each screen is started with a "Title" extra that names it, read here from the
            // started intent.
            assertEquals(titles[i], Screens.next(menu, screens[i].asSubclass(Activity.class)).getStringExtra("Title"));
        }
    }

    @Test
    public void emiInMonthsOrYears() {
        CalciActivity emi = Screens.open(CalciActivity.class);
        // The values are a principal, an annual rate in percent and a period in months.
        Dialog result = calculate(emi, EMI_FIELDS, "100000", "12", "12");
        // EMI = P·r·(1+r)^n / ((1+r)^n − 1) with r = 12/12/100 = 0.01 and n = 12, so 100000 × 0.01
        // × 1.126825 / 0.126825 = 8884.88.
        assertEquals("EMI Amount : 8884.88₹", text(result, R.id.tvTotalEmi));
        // The total is the EMI times 12 months, and the interest is the total less the 100000
        // principal.
        assertEquals("Total Amount : 106618.55₹", text(result, R.id.tvTotalAmtPaid));
        assertEquals("Total Interest : 6618.55₹", text(result, R.id.tvInterestPaid));
        result.findViewById(R.id.ivOk).performClick();
        // The OK button closes the result dialog.
        assertEquals(false, result.isShowing());

        // In year mode the period is counted in years, so 1 year is the same 12 months and gives
        // the same EMI.
        Screens.tap(emi, R.id.ivYear);
        assertEquals("EMI Amount : 8884.88₹", text(calculate(emi, EMI_FIELDS, "100000", "12", "1"), R.id.tvTotalEmi));
    }

    @Test
    public void compareShowsBothLoansAndTheirDifferences() {
        Compare_CalciActivity compare = Screens.open(Compare_CalciActivity.class);
        // Loan 2 is 50000 at 10% over 24 months: r = 0.10/12 and (1+r)^24 ≈ 1.220391, which gives
        // an EMI of 2307.25.
        Dialog result = calculate(compare, COMPARE_FIELDS, "100000", "12", "12", "50000", "10", "24");
        assertEquals("8884.88₹", text(result, R.id.tvTotalemi1));
        assertEquals("106618.55₹", text(result, R.id.tvTotalAmt1));
        assertEquals("6618.55₹", text(result, R.id.tvInterestPaid1));
        assertEquals("2307.25₹", text(result, R.id.tvTotalemi2));
        assertEquals("55373.91₹", text(result, R.id.tvTotalAmt2));
        assertEquals("5373.91₹", text(result, R.id.tvInterestPaid2));
        // Each difference is the larger loan's figure less the smaller's, for example 8884.88 −
        // 2307.25 = 6577.63.
        assertEquals("Difference : 6577.63₹", text(result, R.id.tvDiffEmi));
        assertEquals("Difference : 1244.63₹", text(result, R.id.tvDiffInt));
        // The amount difference includes the 50000 gap in principal: 50000 + 1244.63 = 51244.63.
        assertEquals("Difference : 51244.63₹", text(result, R.id.tvDiffAmt));

        // With the larger EMI second, loan 1 is subtracted from loan 2.
        result = calculate(compare, COMPARE_FIELDS, "50000", "10", "24", "100000", "12", "12");
        assertEquals("Difference : 6577.63₹", text(result, R.id.tvDiffEmi));
        // Swapping the two loans leaves every difference positive and unchanged.
        assertEquals("Difference : 51244.63₹", text(result, R.id.tvDiffAmt));
    }

    @Test
    public void fixedDepositCompoundsMonthly() {
        FixCalciActivity deposit = Screens.open(FixCalciActivity.class);
        // 1000 at 12% a year for 12 months.
        Dialog result = calculate(deposit, FIX_FIELDS, "1000", "12", "12");
        // A whole figure is shown with no decimals.
        assertEquals("Investment : 1000₹", text(result, R.id.tvTotalSipInvest));
        // Interest compounds monthly: 1000 × 1.01^12 = 1126.83, and the interest is that less the
        // 1000 invested.
        assertEquals("Maturity Value : 1126.83₹", text(result, R.id.tvTotalMaturityValue));
        assertEquals("Total Interest : 126.83₹", text(result, R.id.tvTotalSipInterest));

        Screens.tap(deposit, R.id.ivYear);
        // Two years in year mode are 24 months: 1000 × 1.01^24 = 1269.73.
        assertEquals("Maturity Value : 1269.73₹", text(calculate(deposit, FIX_FIELDS, "1000", "12", "2"), R.id.tvTotalMaturityValue));
    }

    @Test
    public void gstIsAddedOrRemoved() {
        GST_CalciActivity gst = Screens.open(GST_CalciActivity.class);
        Dialog result = calculate(gst, GST_FIELDS, "1000", "18");
        assertEquals("Original Price : 1000₹", text(result, R.id.tvOriAmt));
        // In add mode, 18% of 1000 is 180, which is added to give 1180.
        assertEquals("GST Amount : 180₹", text(result, R.id.tvTotalGst));
        assertEquals("Total Price : 1180₹", text(result, R.id.tvTotalAmt));

        // Remove mode takes the tax out of a price that includes it: 1000 = 847.46 + 18% of 847.46.
        Screens.tap(gst, R.id.ivRemoveGst);
        result = calculate(gst, GST_FIELDS, "1000", "18");
        // In remove mode, 1000 / 1.18 = 847.46 is the net price, and 1000 − 847.46 = 152.54 is the
        // tax.
        assertEquals("GST Amount : 152.54₹", text(result, R.id.tvTotalGst));
        assertEquals("Total Price : 847.46₹", text(result, R.id.tvTotalAmt));
        Screens.tap(gst, R.id.ivAddGst);
        // Switching back to add mode brings back the 1180 total for the same input.
        assertEquals("Total Price : 1180₹", text(calculate(gst, GST_FIELDS, "1000", "18"), R.id.tvTotalAmt));
    }

    @Test
    public void sipMaturesWithMonthlyContributions() {
        SIPCalciActivity sip = Screens.open(SIPCalciActivity.class);
        // 1000 paid in each month at 12% a year for 12 months.
        Dialog result = calculate(sip, SIP_FIELDS, "1000", "12", "12");
        // The investment is the monthly amount times the months: 1000 × 12.
        assertEquals("Total Investment : 12000₹", text(result, R.id.tvTotalSipInvest));
        // Each payment compounds from the start of its month: 1000 × (1.01^12 − 1) / 0.01 × 1.01 =
        // 12809.33, and the interest is that less 12000.
        assertEquals("Maturity Value : 12809.33₹", text(result, R.id.tvTotalMaturityValue));
        assertEquals("Total Interest : 809.33₹", text(result, R.id.tvTotalSipInterest));

        Screens.tap(sip, R.id.ivYear);
        // One year in year mode is the same 12 months, so the maturity value does not change.
        assertEquals("Maturity Value : 12809.33₹", text(calculate(sip, SIP_FIELDS, "1000", "12", "1"), R.id.tvTotalMaturityValue));
    }

    /** A field with no number in it (blank, or only a decimal point), or a rate out of range, gives a toast and no dialog. */
    private static void assertRejected(Activity calculator, int[] fields, String toast, String... values) {
        // A rejected input must show no dialog at all.
        assertNull(calculate(calculator, fields, values));
        // The toast text must match exactly, spaces included.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blankOrNonNumericFieldsAndRatesOutOfRangeAreRejected() {
        String blank = "Enter all the values";
        String range = "Enter interest between 0.1 to 99.99";
        CalciActivity emi = Screens.open(CalciActivity.class);
        // A field holding only spaces counts as blank.
        assertRejected(emi, EMI_FIELDS, blank, "100000", "  ", "12");
        // A lone decimal point holds no number and gets the same blank-field toast.
        assertRejected(emi, EMI_FIELDS, blank, "100000", "12", ".");
        // Both 0 and 100 fall outside the accepted range of 0.1 to 99.99.
        assertRejected(emi, EMI_FIELDS, range, "100000", "0", "12");
        assertRejected(emi, EMI_FIELDS, range, "100000", "100", "12");

        Compare_CalciActivity compare = Screens.open(Compare_CalciActivity.class);
        // The compare screen's blank-field toast has two spaces after its first word, so it is
        // written out here instead of reusing blank.
        assertRejected(compare, COMPARE_FIELDS, "Enter  all the values", "100000", "12", "12", "50000", "10", "");
        assertRejected(compare, COMPARE_FIELDS, "Enter  all the values", "100000", "12", "12", ".", "10", "24");
        // 0.05 is below the 0.1 minimum, and the check applies to loan 2's rate as well as loan
        // 1's.
        assertRejected(compare, COMPARE_FIELDS, range, "100000", "12", "12", "50000", "0.05", "24");

        FixCalciActivity deposit = Screens.open(FixCalciActivity.class);
        assertRejected(deposit, FIX_FIELDS, blank, "", "12", "12");
        assertRejected(deposit, FIX_FIELDS, blank, "1000", "12", ".");
        // A rate above 99.99 is rejected on the deposit screen too.
        assertRejected(deposit, FIX_FIELDS, range, "1000", "100", "12");

        GST_CalciActivity gst = Screens.open(GST_CalciActivity.class);
        assertRejected(gst, GST_FIELDS, blank, "1000", "");
        // The GST screen checks the amount field as well as the rate.
        assertRejected(gst, GST_FIELDS, blank, ".", "18");
        // The GST rate uses the same range and the same toast as the interest rates.
        assertRejected(gst, GST_FIELDS, range, "1000", "100");

        SIPCalciActivity sip = Screens.open(SIPCalciActivity.class);
        // A blank period on the SIP screen is rejected like the other blank fields.
        assertRejected(sip, SIP_FIELDS, blank, "1000", "12", " ");
        assertRejected(sip, SIP_FIELDS, blank, "1000", ".", "12");
        assertRejected(sip, SIP_FIELDS, range, "1000", "0", "12");
    }

    @Test
    public void resetClearsEveryField() {
        Activity[] calculators = {Screens.open(CalciActivity.class), Screens.open(Compare_CalciActivity.class),
                Screens.open(FixCalciActivity.class), Screens.open(GST_CalciActivity.class), Screens.open(SIPCalciActivity.class)};
        int[][] fields = {EMI_FIELDS, COMPARE_FIELDS, FIX_FIELDS, GST_FIELDS, SIP_FIELDS};
        for (int c = 0; c < calculators.length; c++) {
            // Any text will do; "5" just gives each field something to clear.
            for (int id : fields[c]) ((EditText) calculators[c].findViewById(id)).setText("5");
            Screens.tap(calculators[c], R.id.ivReset);
            // Every field, not only the first, must come back empty.
            for (int id : fields[c]) assertEquals("", ((EditText) calculators[c].findViewById(id)).getText().toString());
        }
    }
}
