/*
 * Checks that a perform call for a registered action reaches the active participant's bound stream
 * as a PERFORM_ACTION notice, and that the participant's reply comes back as the perform response.
 * Each test runs against its own TestServer, which @AutoClose shuts down. Participants join or
 * bind through the helpers of TestServer, setActive picks the target, and perform always sends the
 * single PATIENT item.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.TestServer.assertStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.grpc.Status;
import org.junit.jupiter.api.AutoClose;
import org.junit.jupiter.api.Test;

import java.util.List;

class ContextActionTest {

    private static final Seacow.Item PATIENT = Seacow.Item.newBuilder().setName("Patient.Id").setValue("1").build();

    @AutoClose
    private final TestServer seacow = new TestServer();

    private void setActive(long participant) {
        seacow.manager.setActive(Seacow.SetActiveRequest.newBuilder().setParticipantCoupon(participant).build());
    }

    private Seacow.PerformResponse perform(long participant, String action) {
        return seacow.action.perform(Seacow.PerformRequest.newBuilder().setParticipantCoupon(participant)
                .setActionId(action).addItems(PATIENT).build());
    }

    @Test
    void actionPerformedByActiveParticipant() throws Exception {
        long ward = seacow.join("Ward", false);
        // Chart accepts every action notice and adds a reason and one item, which the test expects
        // to find in the perform response.
        TestServer.App chart = seacow.app("Chart", false, notice -> Seacow.ContextParticipantStreamRequest
                .newBuilder().setCoupon(notice.getCoupon()).setAccept(true).setReason("printed")
                .addItems(Seacow.Item.newBuilder().setName("Label.Count").setValue("2")).build());
        setActive(chart.coupon);

        Seacow.PerformResponse response = perform(ward, "print-label");
        Seacow.ContextParticipantStreamResponse notice = chart.notice();
        assertEquals(Seacow.Event.PERFORM_ACTION, notice.getEvent());
        assertEquals("print-label", notice.getActionId());
        assertEquals(List.of(PATIENT), notice.getItemsList());
        // The action coupon in the response matches the coupon of the notice Chart answered, which
        // ties the two together.
        assertEquals(notice.getCoupon(), response.getActionCoupon());
        assertTrue(response.getPerformed());
        assertEquals("printed", response.getReason());
        assertEquals("Label.Count", response.getItems(0).getName());
    }

    @Test
    void performErrors() throws Exception {
        long ward = seacow.join("Ward", false);
        assertStatus(Status.Code.NOT_FOUND, () -> perform(99, "print-label"));
        // lab-results is an action in the registry but is not among the local actions, so it is
        // expected to be unknown here.
        assertStatus(Status.Code.NOT_FOUND, () -> perform(ward, "lab-results"));
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> perform(ward, "print-label"));
        setActive(ward);
        // The call is still refused once Ward itself is active; Ward joined without binding a
        // stream.
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> perform(ward, "print-label"));

        TestServer.App silent = seacow.app("Chart", false, notice -> null);
        setActive(silent.coupon);
        // Chart never replies, so the call is expected to end with DEADLINE_EXCEEDED instead of
        // waiting on.
        assertStatus(Status.Code.DEADLINE_EXCEEDED, () -> perform(ward, "open-chart"));
    }
}
