/*
 * Checks that subjects of interest narrow which changes reach a surveyed participant, that the
 * match also covers deleted items, and the errors of setting and clearing a filter. follow
 * replaces a participant's subjects through the filter service, and each test gets its own
 * TestServer.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.TestServer.assertStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.grpc.Status;
import org.junit.jupiter.api.AutoClose;
import org.junit.jupiter.api.Test;

import java.util.List;

class ContextFilterTest {

    @AutoClose
    private final TestServer seacow = new TestServer();

    private void follow(long participant, String... subjects) {
        seacow.filter.setSubjectsOfInterest(Seacow.SetSubjectsOfInterestRequest.newBuilder()
                .setParticipantCoupon(participant).addAllSubjectNames(List.of(subjects)).build());
    }

    @Test
    void filterKeepsParticipantOutOfSurvey() throws Exception {
        long ward = seacow.join("Ward", false);
        TestServer.App lab = seacow.app("Lab", true, TestServer::accept);
        follow(lab.coupon, "User");
        assertEquals(List.of("User"), seacow.filter.getSubjectsOfInterest(Seacow.GetSubjectsOfInterestRequest
                .newBuilder().setParticipantCoupon(lab.coupon).build()).getSubjectNamesList());
        // Lab follows only User, so this Patient.Id change is expected to pass it by without a
        // notice.
        seacow.change(ward, "Patient.Id", "1", Seacow.Decision.ACCEPT);

        seacow.filter.clearFilter(Seacow.ClearFilterRequest.newBuilder().setParticipantCoupon(lab.coupon).build());
        long cleared = seacow.change(ward, "Patient.Id", "2", Seacow.Decision.ACCEPT);
        // The first queued notice is for the second change, which shows that the first change
        // never reached Lab.
        assertEquals(cleared, lab.notice().getCoupon(), "nothing came while Lab followed only User");
    }

    @Test
    void deletedItemChangesItsSubject() throws Exception {
        long ward = seacow.join("Ward", false);
        seacow.change(ward, "Patient.Id", "1", Seacow.Decision.ACCEPT);
        TestServer.App lab = seacow.app("Lab", true, TestServer::accept);
        // Lowercase patient is expected to match the Patient.Id item, and the delete below uses
        // uppercase, so the match ignores case.
        follow(lab.coupon, "patient");

        long context = seacow.start(ward);
        seacow.data.deleteItems(Seacow.DeleteItemsRequest.newBuilder().setParticipantCoupon(ward)
                .setContextCoupon(context).addItemNames("PATIENT.ID").build());
        // Ending a change that holds only a delete still surveys Lab, and afterwards the context
        // lists no item names.
        seacow.end(context);
        assertEquals(context, lab.notice().getCoupon());
        assertEquals(List.of(), seacow.data.getItemNames(Seacow.GetItemNamesRequest.newBuilder()
                .setContextCoupon(context).build()).getItemNamesList());
    }

    @Test
    void filterErrors() {
        long lab = seacow.join("Lab", false);
        // An empty subject list is refused, and so is an unknown participant coupon.
        assertStatus(Status.Code.INVALID_ARGUMENT, () -> follow(lab));
        assertStatus(Status.Code.NOT_FOUND, () -> follow(99, "User"));
        assertStatus(Status.Code.NOT_FOUND, () -> seacow.filter.clearFilter(
                Seacow.ClearFilterRequest.newBuilder().setParticipantCoupon(99).build()));
    }
}
