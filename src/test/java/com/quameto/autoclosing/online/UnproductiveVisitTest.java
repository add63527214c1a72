/*
 * Runs the unproductive visit of today's orders through its screens. The visit screen is added
 * into the test activity, and its notification question is answered. A reason is chosen and its
 * fields are filled. The finish is then checked against the order's state and the request the
 * server kept. open, reasons and alert wrap the screen's start, its reason list and the latest
 * dialog's message, which the waits compare by exact text. One test batches the day's other order,
 * one picks the technician's phone number, and one runs the simulated call and a picture before
 * finishing.
 */
package com.quameto.autoclosing.online;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quameto.autoclosing.QuametoApplication;
import com.quameto.autoclosing.R;
import com.quameto.autoclosing.model.domain.woState.workOrder.items.WorkOrderItem;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersBody;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersCommand;
import com.quameto.autoclosing.zOLD.coreIntegration.model.online.workOrder.listWorkOrders.ListWorkOrdersResponse;
import com.quameto.autoclosing.zOLD.coreIntegration.services.TechnicianTripService;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.UnproductiveVisitBatchFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.UnproductiveVisitFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.CameraDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.NotesTextDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianCallDialogFragment;
import com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments.dialog.TechnicianPhoneNumberDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The unproductive visit, its technician call and the technician's phone number, through the screens against the
 * back ends' stand-in.
 */
public class UnproductiveVisitTest extends ScreenTestBase {

    /** The unproductive visit of one of today's orders, as its screen opens it; the WhatsApp question answered. */
    private UnproductiveVisitFragment open(String number, boolean notify) throws Exception {
        // Builds the visit screen for one of today's orders by its number; the second argument is
        // null.
        UnproductiveVisitFragment screen = UnproductiveVisitFragment.Companion.newInstance(order(number), null);
        // commitNow adds the screen at once, so its view exists before the wait starts.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.content, screen, UnproductiveVisitFragment.Companion.getTAG()).commitNow();
        // Opening the screen asks whether to notify; notify chooses positive (yes) or negative
        // (no).
        await("the WhatsApp question", () -> activity.getString(R.string.unproductive_visit_send_notification).equals(alert()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(notify ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        return screen;
    }

    private Spinner reasons(UnproductiveVisitFragment screen) throws Exception {
        Spinner reasons = view(screen, R.id.spnUnproductiveVisitReasons);
        // Waits until the adapter exists and holds three reasons, so setSelection(1) or
        // setSelection(2) lands on a loaded entry.
        await("the reasons", () -> reasons.getAdapter() != null && reasons.getAdapter().getCount() == 3);
        return reasons;
    }

    private String alert() {
        // Null before any dialog is shown, which the waits' equals treats as not matching yet.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * The fields are rows of a RecyclerView whose children are TextInputLayouts; row is a child
     * index, so the row must already be laid out.
     */
    private static void type(RecyclerView fields, int row, String text) {
        ((TextInputLayout) fields.getChildAt(row)).getEditText().setText(text);
    }

    @Test
    public void aReasonsFieldsAreMandatoryAndFinishingClosesTheOrderWithTheChosenOnesOfTheDay() throws Exception {
        UnproductiveVisitFragment screen = open("1001.1", true);
        // Answering yes makes the server record notifications on the order; the wait polls its
        // snapshot.
        await("the customer's notification", () -> serverOrder(1001, 1).has("notifications"));

        // The other order of the day goes with this one, once the screen has the day's list.
        java.lang.reflect.Field dayList = UnproductiveVisitFragment.class.getDeclaredField("workOrdersByTechnicalRepresentative");
        dayList.setAccessible(true);
        await("the day's orders", () -> { try { return dayList.get(screen) != null; } catch (IllegalAccessException e) { throw new AssertionError(e); } });
        view(screen, R.id.btUnproductiveVisitBatch).performClick();
        Fragment batch = shown(UnproductiveVisitBatchFragment.Companion.getTAG());
        RecyclerView others = view(batch, R.id.rcvWOBatchList);
        // Exactly one other order that day; its row shows its number and gets ticked before
        // concluding.
        await("the day's other orders", () -> others.getChildCount() == 1);
        assertEquals("1002.1", ((TextView) others.getChildAt(0).findViewById(R.id.tvItemWOBatchNumber)).getText().toString());
        ((CheckBox) others.getChildAt(0).findViewById(R.id.cbWOBatchSelected)).setChecked(true);
        view(batch, R.id.btConcludeSelectBatch).performClick();
        // Concluding the batch returns to the visit screen, which must be resumed with its view
        // again.
        await("the unproductive visit again", () -> screen.getView() != null && screen.isResumed());

        // Reason index 2 brings two fields, the first one mandatory.
        reasons(screen).setSelection(2);
        RecyclerView fields = view(screen, R.id.rvUnproductiveVisitFields);
        await("the reason's fields", () -> fields.getChildCount() == 2);
        assertEquals("1. Motivo informado (obrigatório)", ((TextInputLayout) fields.getChildAt(0)).getHint().toString());
        assertEquals(View.VISIBLE, view(screen, R.id.clUnproductiveVisitFields).getVisibility());

        // Finishing with the mandatory field empty is refused by name, and the order stays open on
        // the server.
        view(screen, R.id.btUnproductiveVisitFinish).performClick();
        await("the refusal", () -> "Preencha o campo obrigatório: Motivo informado".equals(alert()));
        assertEquals("open", serverOrder(1001, 1).get("state").getAsString());

        type(fields, 0, "Veiculo na oficina");
        view(screen, R.id.btUnproductiveVisitFinish).performClick();
        // With the field filled, finishing first asks for a note.
        NotesTextDialogFragment notes = shown(NotesTextDialogFragment.Companion.getTAG());
        ((TextView) view(notes, R.id.etNotesText)).setText("Cliente avisado");
        view(notes, R.id.btNotesTextApply).performClick();
        // The ticked order is finished too, hence the count of two, and both orders end up
        // unproductive.
        await("the finish", () -> "2 visita(s) improdutiva(s) registrada(s)".equals(alert()));
        for (JsonObject o : new JsonObject[]{serverOrder(1001, 1), serverOrder(1002, 1)})
            assertEquals("unproductive", o.get("state").getAsString());
        // The request the server kept holds the note as comment, the typed answer in the reason
        // list and the inside-radius flag.
        JsonObject sent = serverOrder(1001, 1).getAsJsonObject("finish").getAsJsonObject("request");
        assertEquals("Cliente avisado", sent.get("comment").getAsString());
        assertEquals("Veiculo na oficina", sent.getAsJsonArray("ac_motivo_visita_improdutiva_list").get(0).getAsJsonObject().get("answer").getAsString());
        assertTrue(sent.get("is_inside_radius").getAsBoolean());
    }

    @Test
    public void aChosenPhoneNumberIsStoredForTheTechnician() throws Exception {
        // Shown directly on the test activity, with null passed to newInstance.
        TechnicianPhoneNumberDialogFragment.Companion.newInstance(null).show(activity.getSupportFragmentManager(), TechnicianPhoneNumberDialogFragment.Companion.getTAG());
        TechnicianPhoneNumberDialogFragment dialog = shown(TechnicianPhoneNumberDialogFragment.Companion.getTAG());
        RecyclerView phones = view(dialog, R.id.rvTechnicianPhoneNumber);
        await("the technician's numbers", () -> phones.getChildCount() == 2);
        // The first of the two numbers starts out marked as selected.
        assertEquals(View.VISIBLE, phones.getChildAt(0).findViewById(R.id.ivTechnicianPhoneNumberSelected).getVisibility());
        phones.getChildAt(1).performClick();
        view(dialog, R.id.btTechnicianPhoneNumberNext).performClick();
        // getUserPhoneNumberId gives a Long that may be null; Long.valueOf(2).equals keeps the
        // wait false until id 2 is stored.
        await("the stored number", () -> Long.valueOf(2).equals(TechnicianPhoneNumberDialogFragment.Companion.getUserPhoneNumberId(activity)));
        JsonObject technician = JsonParser.parseString(server.snapshot()).getAsJsonObject().getAsJsonArray("technicians").get(0).getAsJsonObject();
        // The server also marks the second phone as the selected one.
        assertTrue(technician.getAsJsonArray("phones").get(1).getAsJsonObject().get("selected").getAsBoolean());
    }

    @Test
    public void anAbsentCustomerIsCalledThenThePicturedVisitIsFinished() throws Exception {
        UnproductiveVisitFragment screen = open("1001.1", false);
        // Reason index 1 relabels the finish button as the call button.
        reasons(screen).setSelection(1);
        await("the call button", () -> view(screen, R.id.btUnproductiveVisitFinish).getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.unproductive_visit_button_label), ((TextView) view(screen, R.id.btUnproductiveVisitFinish)).getText().toString());
        view(screen, R.id.btUnproductiveVisitFinish).performClick();

        // The call (simulated) asks first for the number to be called back on.
        TechnicianCallDialogFragment call = shown(TechnicianCallDialogFragment.Companion.getTAG());
        // The call asks for a callback number first, and Next hands control back to the call
        // dialog.
        view(call, R.id.btTechnicianCall).performClick();
        TechnicianPhoneNumberDialogFragment numbers = shown(TechnicianPhoneNumberDialogFragment.Companion.getTAG());
        await("the numbers", () -> ((RecyclerView) view(numbers, R.id.rvTechnicianPhoneNumber)).getChildCount() == 2);
        view(numbers, R.id.btTechnicianPhoneNumberNext).performClick();
        TextView result = view(call, R.id.tvTechnicianCallCallResult);
        // The call's result first reads as waiting.
        await("the call", () -> activity.getString(R.string.technician_call_call_result_waiting).equals(result.getText().toString()));
        view(call, R.id.btTechnicianCallRequestPhoneCallStatus).performClick();
        // Asking for the call's status turns the result to success at once, with no wait.
        assertEquals(activity.getString(R.string.technician_call_call_result_success), result.getText().toString());

        view(call, R.id.btTechnicianCallRequestUnproductive).performClick();
        RecyclerView texts = view(call, R.id.rvTechnicianCallFields), pictures = view(call, R.id.rvTechnicianCallImageFields);
        // Requesting the unproductive visit shows one text field and one picture field.
        await("the absent customer's fields", () -> texts.getChildCount() == 1 && pictures.getChildCount() == 1);
        view(call, R.id.btTechnicianCallFinishUnproductive).performClick();
        // Finishing before filling in is refused with a toast naming the empty field.
        assertEquals("Nome de quem atendeu", ShadowToast.getTextOfLatestToast());

        type(texts, 0, "Porteiro Jose");
        // Tapping the picture row opens the camera dialog; capture shows the image, and accept
        // sends it.
        pictures.getChildAt(0).performClick();
        CameraDialogFragment camera = shown(CameraDialogFragment.Companion.getTAG());
        view(camera, R.id.btCapture).performClick();
        await("the picture", () -> view(camera, R.id.clCapturedImage).getVisibility() == View.VISIBLE);
        view(camera, R.id.ivCapturedImageAccept).performClick();
        File uploaded = new File(activity.getFilesDir(), "s3/quameto-autoclosing/prod/visita-improdutiva/1001_12.jpg");
        // The upload lands as a file under the app's files directory, and the wait polls for it.
        await("the upload", uploaded::isFile);

        view(call, R.id.btTechnicianCallFinishUnproductive).performClick();
        await("the finish", () -> "1 visita(s) improdutiva(s) registrada(s)".equals(alert()));
        assertEquals("unproductive", serverOrder(1001, 1).get("state").getAsString());
        JsonObject sent = serverOrder(1001, 1).getAsJsonObject("finish").getAsJsonObject("request");
        // The request carries the type code 1 and the answer typed into the text field.
        assertEquals(1, sent.get("tipo_improdutiva").getAsInt());
        assertEquals("Porteiro Jose", sent.getAsJsonArray("ac_motivo_visita_improdutiva_list").get(0).getAsJsonObject().get("answer").getAsString());
        // The finish also stops the trip service.
        assertEquals(TechnicianTripService.class.getName(), shadowOf(activity.getApplication()).getNextStoppedService().getComponent().getClassName());
        // Confirming the final message finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await("the screen's end", activity::isFinishing);
    }
}
