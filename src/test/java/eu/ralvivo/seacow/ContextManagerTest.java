/*
 * Exercises the context manager's transaction cycle of start, set, end and publish decision,
 * together with joining, leaving, suspending and activating participants and the errors of each
 * step, over a fresh TestServer per test. Surveyed participants are TestServer apps with bound
 * streams, and their answer function decides each vote; join-only participants have no stream.
 * instance reads the instance information. items reads the item values of a context and returns
 * all of them when no names are given.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.TestServer.accept;
import static eu.ralvivo.seacow.TestServer.assertStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.grpc.Status;
import org.junit.jupiter.api.AutoClose;
import org.junit.jupiter.api.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

class ContextManagerTest {

    @AutoClose
    private final TestServer seacow = new TestServer();

    private Seacow.InstanceInformationResponse instance() {
        return seacow.manager.instanceInformation(Seacow.InstanceInformationRequest.getDefaultInstance());
    }

    private List<Seacow.Item> items(long context, String... names) {
        return seacow.data.getItemValues(Seacow.GetItemValuesRequest.newBuilder()
                .setContextCoupon(context).addAllItemNames(List.of(names)).build()).getItemsList();
    }

    private static Seacow.Item item(String name, String value) {
        return Seacow.Item.newBuilder().setName(name).setValue(value).build();
    }

    @Test
    void joinAndLeave() throws Exception {
        TestServer.App ward = seacow.app("Ward", false, TestServer::accept);
        long lab = seacow.join("Lab", false);
        // Applications are listed in the order they joined.
        assertEquals(List.of("Ward", "Lab"), instance().getApplicationsList());

        seacow.start(ward.coupon);
        // Ward leaves while its own change is still open.
        seacow.manager.leaveCommonContext(Seacow.LeaveCommonContextRequest.newBuilder()
                .setParticipantCoupon(ward.coupon).build());
        assertEquals(List.of("Lab"), instance().getApplicationsList());
        // Leaving completes the participant's stream with OK.
        assertEquals(Status.OK, ward.ended.poll(5, TimeUnit.SECONDS), "the stream is completed");
        // Lab can start a change now, so Ward's open change did not outlive its leaving.
        seacow.start(lab);
    }

    @Test
    void changeSurveyedAcceptedAndReadBack() throws Exception {
        long ward = seacow.join("Ward", false);
        List<List<Seacow.Item>> seen = new CopyOnWriteArrayList<>();
        TestServer.App lab = seacow.app("Lab", true, notice -> {
            // Lab reads the pending context from inside its survey callback, before it answers.
            seen.add(items(notice.getCoupon()));
            return accept(notice);
        });

        long context = seacow.start(ward);
        seacow.set(ward, context, "Patient.Id.MRN", "4711");
        Seacow.EndContextChangesResponse survey = seacow.end(context);
        // Every survey answer was an accept, so there are no responses and noContinue is not set.
        assertFalse(survey.getNoContinue());
        assertEquals(List.of(), survey.getResponsesList());
        assertEquals(List.of(List.of(item("Patient.Id.MRN", "4711"))), seen, "Lab read the pending items");
        // PENDING sits first in Lab's queue, ahead of the ACCEPTED notice that publishing sends.
        assertEquals(Seacow.Event.CONTEXT_CHANGES_PENDING, lab.notice().getEvent());
        seacow.publish(context, Seacow.Decision.ACCEPT);

        Seacow.ContextParticipantStreamResponse accepted = lab.notice();
        assertEquals(Seacow.Event.CONTEXT_CHANGES_ACCEPTED, accepted.getEvent());
        assertEquals(context, accepted.getCoupon());
        assertEquals(context, seacow.mostRecent());
        // Names are looked up ignoring case, and User.Id, which was never set, is left out instead
        // of failing the call.
        assertEquals(List.of(item("Patient.Id.MRN", "4711")), items(context, "patient.id.mrn", "User.Id"));
    }

    @Test
    void changeRefusedWithReasonAndCancelled() throws Exception {
        long ward = seacow.join("Ward", false);
        TestServer.App lab = seacow.app("Lab", true, notice -> Seacow.ContextParticipantStreamRequest.newBuilder()
                .setCoupon(notice.getCoupon()).setAccept(false).setReason("order open").build());

        long context = seacow.start(ward);
        seacow.set(ward, context, "Patient.Id", "1");
        // A refusal is reported as the application name, a colon and the reason.
        assertEquals(List.of("Lab: order open"), seacow.end(context).getResponsesList());
        seacow.publish(context, Seacow.Decision.CANCEL);

        assertEquals(Seacow.Event.CONTEXT_CHANGES_PENDING, lab.notice().getEvent());
        assertEquals(Seacow.Event.CONTEXT_CHANGES_CANCELLED, lab.notice().getEvent());
        // After a cancel no context has been accepted, so the most recent coupon is 0, and reading
        // coupon 0 gives an empty list.
        assertEquals(0, seacow.mostRecent());
        assertEquals(List.of(), items(0));
    }

    @Test
    void surveyWithoutAnswerSetsNoContinue() throws Exception {
        long ward = seacow.join("Ward", false);
        seacow.app("Lab", true, notice -> null);
        // Lab never answers, so ending the change is expected to report noContinue.
        assertTrue(seacow.end(seacow.start(ward)).getNoContinue());
    }

    @Test
    void undo() {
        long ward = seacow.join("Ward", false);
        long context = seacow.start(ward);
        seacow.set(ward, context, "Patient.Id", "1");
        seacow.manager.undoContextChanges(Seacow.UndoContextChangesRequest.newBuilder()
                .setContextCoupon(context).build());

        // Undo drops the open change: no accepted context remains and its coupon is no longer
        // known.
        assertEquals(0, seacow.mostRecent());
        assertStatus(Status.Code.NOT_FOUND, () -> items(context));
        // Ward can start again at once, but undo is refused once a change has ended.
        long again = seacow.start(ward);
        seacow.end(again);
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.manager.undoContextChanges(
                Seacow.UndoContextChangesRequest.newBuilder().setContextCoupon(again).build()));
    }

    @Test
    void suspendAndResume() throws Exception {
        long ward = seacow.join("Ward", false);
        TestServer.App lab = seacow.app("Lab", true, TestServer::accept);
        seacow.manager.suspendParticipation(Seacow.SuspendParticipationRequest.newBuilder()
                .setParticipantCoupon(lab.coupon).build());
        // Lab is suspended, so this change is expected to pass it by, and a suspended participant
        // also cannot start a change.
        seacow.change(ward, "Patient.Id", "1", Seacow.Decision.ACCEPT);
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.start(lab.coupon));

        seacow.manager.resumeParticipation(Seacow.ResumeParticipationRequest.newBuilder()
                .setParticipantCoupon(lab.coupon).build());
        long second = seacow.change(ward, "Patient.Id", "2", Seacow.Decision.ACCEPT);
        Seacow.ContextParticipantStreamResponse first = lab.notice();
        assertEquals(Seacow.Event.CONTEXT_CHANGES_PENDING, first.getEvent());
        // The first notice Lab sees is for the change made after resuming.
        assertEquals(second, first.getCoupon(), "nothing came while suspended");
    }

    @Test
    void setActiveWithInstanceInformation() {
        seacow.join("Ward", false);
        long lab = seacow.join("Lab", false);
        String id = instance().getInstanceId();
        // No application is active until setActive is called.
        assertEquals("", instance().getActiveApplication());

        seacow.manager.setActive(Seacow.SetActiveRequest.newBuilder().setParticipantCoupon(lab).build());
        assertEquals("Lab", instance().getActiveApplication());
        // The instance id stays the same from call to call.
        assertEquals(id, instance().getInstanceId());
        seacow.manager.leaveCommonContext(Seacow.LeaveCommonContextRequest.newBuilder()
                .setParticipantCoupon(lab).build());
        // Leaving clears the active application when the one leaving was active.
        assertEquals("", instance().getActiveApplication());
    }

    @Test
    void implementationInformation() {
        Seacow.ImplementationInformationResponse info = seacow.manager.implementationInformation(
                Seacow.ImplementationInformationRequest.getDefaultInstance());
        assertEquals("seacow", info.getComponentName());
        // The version must be filled in and contain no dollar sign, and the OS fields must mirror
        // the JVM's os.name and os.version properties.
        assertFalse(info.getVersion().isEmpty() || info.getVersion().contains("$"));
        assertEquals(System.getProperty("os.name"), info.getTargetOs());
        assertEquals(System.getProperty("os.version"), info.getTargetOsVersion());
    }

    @Test
    void joinErrors() {
        seacow.join("Ward", false);
        assertStatus(Status.Code.INVALID_ARGUMENT, () -> seacow.join("", false));
        // Application names are unique ignoring case, whatever the survey flag.
        assertStatus(Status.Code.ALREADY_EXISTS, () -> seacow.join("WARD", true));
        assertStatus(Status.Code.NOT_FOUND, () -> seacow.manager.leaveCommonContext(
                Seacow.LeaveCommonContextRequest.newBuilder().setParticipantCoupon(99).build()));
    }

    @Test
    void unboundStreamEnds() throws Exception {
        // App is built directly here, so the bind message is sent by hand, in this case with an
        // unknown coupon.
        TestServer.App ghost = seacow.new App(99, TestServer::accept);
        ghost.requests.onNext(Seacow.ContextParticipantStreamRequest.newBuilder().setParticipantCoupon(99).build());
        // Binding an unknown coupon ends the stream with NOT_FOUND.
        assertEquals(Status.Code.NOT_FOUND, ghost.ended.poll(5, TimeUnit.SECONDS).getCode());

        TestServer.App idle = seacow.new App(0, TestServer::accept);
        // With no bind sent, closing the request side is expected to complete the stream with OK.
        idle.requests.onCompleted();
        assertEquals(Status.OK, idle.ended.poll(5, TimeUnit.SECONDS), "a stream ended without a bind is completed");
    }

    @Test
    void transactionErrors() {
        long ward = seacow.join("Ward", false);
        long lab = seacow.join("Lab", false);
        assertStatus(Status.Code.NOT_FOUND, () -> seacow.start(99));
        long context = seacow.start(ward);
        // Only one change can be open at a time.
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.start(lab));

        // Only the participant that started the change may set items in it.
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.set(lab, context, "Patient.Id", "1"));
        assertStatus(Status.Code.NOT_FOUND, () -> seacow.set(ward, 99, "Patient.Id", "1"));
        assertStatus(Status.Code.INVALID_ARGUMENT, () -> seacow.set(ward, context, "", "1"));
        assertStatus(Status.Code.NOT_FOUND, () -> seacow.end(99));
        // Publishing before ending is refused.
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.publish(context, Seacow.Decision.ACCEPT));

        seacow.end(context);
        // After end, the change can no longer be ended, set or deleted from.
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.end(context));
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.set(ward, context, "Patient.Id", "1"));
        assertStatus(Status.Code.FAILED_PRECONDITION, () -> seacow.data.deleteItems(Seacow.DeleteItemsRequest
                .newBuilder().setParticipantCoupon(ward).setContextCoupon(context).addItemNames("Patient.Id").build()));
        // An unspecified decision is refused as an argument error, even on a change that has
        // ended.
        assertStatus(Status.Code.INVALID_ARGUMENT,
                () -> seacow.publish(context, Seacow.Decision.DECISION_UNSPECIFIED));
    }
}
