/*
 * Robolectric tests that drive the loan guide's screens as taps would. Each test opens an activity
 * with Screens.open, clicks views by id with Screens.tap, and checks through Screens.next which
 * activity the click started. Where the next screen's content matters, the test builds that
 * activity from the captured intent and reads its views, toasts or clipboard. Two tests also save
 * a detail screen's state, reset a static selection field and restore, to show that the screen
 * keeps the user's choice from the saved bundle.
 */
package com.lantarel.advisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.lantarel.advisor.Calculator.EMICalMainActivity;
import com.lantarel.advisor.Calculator.ProductMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoanGuideTest {

    @Test
    public void menusOpenTheirScreens() {
        StartActivity start = Screens.open(StartActivity.class);
        Screens.tap(start, R.id.start);
        Screens.next(start, StartActivity2.class);
        Screens.tap(start, R.id.product);
        Screens.next(start, ProductMainActivity.class);
        Screens.tap(start, R.id.share);
        // The share button starts a chooser rather than the send intent itself, so the text is
        // read from the intent the chooser wraps.
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // assertEquals compares exactly, so the leading space in the expected text is required.
        assertEquals(" https://play.google.com/store/apps/details?id=com.lantarel.advisor", share.getStringExtra(Intent.EXTRA_TEXT));

        StartActivity2 menu = Screens.open(StartActivity2.class);
        Screens.tap(menu, R.id.loantypes);
        Screens.next(menu, LoanTypeActivity.class);
        Screens.tap(menu, R.id.loancal);
        Screens.next(menu, EMICalMainActivity.class);
        Screens.tap(menu, R.id.getloan);
        Screens.next(menu, GetLoanActivity.class);
        // The back icon is expected to finish the menu rather than start another screen.
        Screens.tap(menu, R.id.iv_back);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void eachDetailsLinkShowsItsLoanTypeAndGetLoanFollows() {
        LoanTypeActivity types = Screens.open(LoanTypeActivity.class);
        // The two arrays pair by index: tapping links[i] must show paragraphs[i], so the third
        // link must show the home loan paragraph.
        int[] links = {R.id.prdetails, R.id.bdetails, R.id.hdetails, R.id.edetails, R.id.cdetails, R.id.gdetails};
        int[] paragraphs = {R.string.personal_loan_paragraph_en, R.string.business_loan_paragraph_en, R.string.home_loan_paragraph_en,
                R.string.education_loan_paragraph_en, R.string.car_loan_paragraph_en, R.string.gold_loan_paragraph_en};
        for (int i = 0; i < links.length; i++) {
            Screens.tap(types, links[i]);
            Intent intent = Screens.next(types, DetailsActivity.class);
            // Built from the captured intent, so the details screen receives whatever the tapped
            // link put into it.
            DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
            assertEquals(types.getString(paragraphs[i]), ((TextView) details.findViewById(R.id.txt)).getText().toString());
            // The Get Loan button of the details screen is checked once, on the first (personal
            // loan) screen.
            if (i == 0) {
                Screens.tap(details, R.id.getloan);
                Screens.next(details, GetLoanActivity.class);
            }
        }
        // Each loan type also has its own button that goes straight to the form.
        for (int button : new int[]{R.id.prgloan, R.id.bgloan, R.id.hgloan, R.id.egloan, R.id.cgloan, R.id.ggloan}) {
            Screens.tap(types, button);
            Screens.next(types, GetLoanActivity.class);
        }
    }

    @Test
    public void getLoanNeedsANameBeforeTheBankList() {
        GetLoanActivity form = Screens.open(GetLoanActivity.class);
        ListAdapter durations = ((AutoCompleteTextView) form.findViewById(R.id.customerTextView)).getAdapter();
        // Eight entries, where the first cannot be picked and the other seven can.
        assertEquals(8, durations.getCount());
        assertFalse(durations.isEnabled(0));
        for (int i = 1; i < 8; i++) assertTrue(durations.isEnabled(i));

        // Tapping while the name is still empty must flag the name field, show the amount toast
        // and start nothing.
        Screens.tap(form, R.id.borrow);
        assertEquals("Please enter your name", ((EditText) form.findViewById(R.id.ename)).getError().toString());
        assertEquals("Please Enter The Loan Amount !", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.ename)).setText("Asha");
        // Once a name is filled in, the same tap opens the bank list.
        Screens.tap(form, R.id.borrow);
        Screens.next(form, BanklistActivity.class);
    }

    @Test
    public void eachBankShowsItsTextAndCopiesItsLink() {
        BanklistActivity banks = Screens.open(BanklistActivity.class);
        // rows, texts and links pair by index; each link is matched with contains, so the copied
        // text need only include it.
        int[] rows = {R.id.hdfc, R.id.sbi, R.id.kotak, R.id.bob, R.id.axis};
        int[] texts = {R.string.hdfc, R.string.sbi, R.string.kotak, R.string.bob, R.string.axis};
        String[] links = {"hdfcbank.com", "paisabazaar.com/sbi-bank", "kotak.com", "bankofbaroda.in", "axisbank.com"};
        for (int i = 0; i < rows.length; i++) {
            Screens.tap(banks, rows[i]);
            Intent intent = Screens.next(banks, CopyLinkActivity.class);
            CopyLinkActivity copy = Robolectric.buildActivity(CopyLinkActivity.class, intent).setup().get();
            assertEquals(banks.getString(texts[i]), ((TextView) copy.findViewById(R.id.txt)).getText().toString());
            // Copying puts the bank's link on the system clipboard and confirms it with a toast.
            Screens.tap(copy, R.id.copy);
            ClipboardManager clipboard = (ClipboardManager) copy.getSystemService(Context.CLIPBOARD_SERVICE);
            assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(links[i]));
            assertEquals("Copied to Clipboard !", ShadowToast.getTextOfLatestToast());
        }
        // The system recreates the copy screen in a new process, where the static choice starts at 0 again.
        Bundle saved = new Bundle();
        // Opened with no intent after the loop, so the saved state holds the last bank tapped, the
        // fifth, at index 4.
        Robolectric.buildActivity(CopyLinkActivity.class).setup().saveInstanceState(saved);
        // Resetting the static to 0 imitates the new process; showing the fifth bank's text after
        // restore proves the choice came from the bundle.
        BanklistActivity.selectedBank = 0;
        CopyLinkActivity restored = Robolectric.buildActivity(CopyLinkActivity.class).setup(saved).get();
        assertEquals(banks.getString(R.string.axis), ((TextView) restored.findViewById(R.id.txt)).getText().toString());
        Screens.tap(banks, R.id.iv_back);
        assertTrue(banks.isFinishing());
    }

    @Test
    public void productsOpenTheirApplyScreen() {
        ProductMainActivity productMenu = Screens.open(ProductMainActivity.class);
        // The product menu leads both to the product list and to the loan form.
        Screens.tap(productMenu, R.id.lloan);
        Screens.next(productMenu, ProductActivity.class);
        Screens.tap(productMenu, R.id.applyloan);
        Screens.next(productMenu, GetLoanActivity.class);

        ProductActivity products = Screens.open(ProductActivity.class);
        // rows[i], icons[i] and productNames[i] pair by index, so apply1 must show the first name
        // and the first icon.
        int[] rows = {R.id.apply1, R.id.apply2, R.id.apply3, R.id.apply4, R.id.apply5, R.id.apply6, R.id.apply7, R.id.apply8, R.id.apply9};
        int[] icons = {R.drawable.navi, R.drawable.moneyview, R.drawable.bob, R.drawable.paysense, R.drawable.dhani,
                R.drawable.rrr, R.drawable.fai, R.drawable.tatac, R.drawable.bajajf};
        for (int i = 0; i < rows.length; i++) {
            Screens.tap(products, rows[i]);
            Intent intent = Screens.next(products, PrloanapplyActivity.class);
            PrloanapplyActivity apply = Robolectric.buildActivity(PrloanapplyActivity.class, intent).setup().get();
            assertEquals(PrloanapplyActivity.productNames[i], ((TextView) apply.findViewById(R.id.txttitle)).getText().toString());
            // getCreatedFromResId gives the drawable resource the image view was given, so
            // resource ids are compared rather than pixels.
            assertEquals(icons[i], shadowOf(((ImageView) apply.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
            // Only the last product, index 8, is followed on to the loan form.
            if (i == 8) {
                Screens.tap(apply, R.id.txtapply);
                Screens.next(apply, GetLoanActivity.class);
            }
        }
        // Recreated in a new process, the detail screen still shows the product the user chose.
        Bundle saved = new Bundle();
        // Saved after the loop, so the state holds product 8; after the static is reset to 0, the
        // restored screen must still show productNames[8].
        Robolectric.buildActivity(PrloanapplyActivity.class).setup().saveInstanceState(saved);
        ProductActivity.selectedProduct = 0;
        PrloanapplyActivity restored = Robolectric.buildActivity(PrloanapplyActivity.class).setup(saved).get();
        assertEquals(PrloanapplyActivity.productNames[8], ((TextView) restored.findViewById(R.id.txttitle)).getText().toString());
    }
}
