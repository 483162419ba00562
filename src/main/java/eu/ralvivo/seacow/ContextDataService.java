/*
 * Serves the context items by name. Reads go to the current context or to the pending transaction,
 * whichever the context coupon names, and changes go only to the pending transaction's own copy.
 * Every access to an item map holds the shared state's lock, while name checks that need no state
 * run before taking it. The item maps ignore case in their keys, so names match and sort
 * regardless of case.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.ContextState.fail;
import static eu.ralvivo.seacow.SeacowServer.reply;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Reads the items of the context and changes those of the pending transaction.
 */
final class ContextDataService extends ContextDataGrpc.ContextDataImplBase {

    private final ContextState state;

    ContextDataService(ContextState state) {
        this.state = state;
    }

    @Override
    public void getItemNames(Seacow.GetItemNamesRequest request,
                             StreamObserver<Seacow.GetItemNamesResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                // items throws unless the coupon is the most recent one or the pending one. Coupon
                // 0 reads the initial empty context while no transaction has been accepted, since
                // mostRecentCoupon starts at 0. Names come back sorted ignoring case.
                return Seacow.GetItemNamesResponse.newBuilder()
                        .addAllItemNames(state.items(request.getContextCoupon()).keySet()).build();
            }
        });
    }

    @Override
    public void deleteItems(Seacow.DeleteItemsRequest request,
                            StreamObserver<Seacow.DeleteItemsResponse> responseObserver) {
        reply(responseObserver, () -> {
            checkNames(request.getItemNamesList());
            synchronized (state) {
                Map<String, String> items = changeable(request.getParticipantCoupon(), request.getContextCoupon());
                // Removal ignores case, and names that are not present are skipped without error.
                request.getItemNamesList().forEach(items::remove);
            }
            return Seacow.DeleteItemsResponse.getDefaultInstance();
        });
    }

    @Override
    public void setItemValues(Seacow.SetItemValuesRequest request,
                              StreamObserver<Seacow.SetItemValuesResponse> responseObserver) {
        reply(responseObserver, () -> {
            checkNames(request.getItemsList().stream().map(Seacow.Item::getName).toList());
            synchronized (state) {
                Map<String, String> items = changeable(request.getParticipantCoupon(), request.getContextCoupon());
                // Items apply in request order, so a repeated name keeps its last value. Setting
                // an existing name in another case keeps the stored spelling: writing Patient.Id
                // over patient.id changes only the value.
                request.getItemsList().forEach(item -> items.put(item.getName(), item.getValue()));
            }
            return Seacow.SetItemValuesResponse.getDefaultInstance();
        });
    }

    @Override
    public void getItemValues(Seacow.GetItemValuesRequest request,
                              StreamObserver<Seacow.GetItemValuesResponse> responseObserver) {
        reply(responseObserver, () -> {
            // Case-insensitive, so a request for PATIENT.ID finds patient.id. An empty request
            // list returns every item, and names with no item are left out of the response.
            Set<String> wanted = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            wanted.addAll(request.getItemNamesList());
            Seacow.GetItemValuesResponse.Builder response = Seacow.GetItemValuesResponse.newBuilder();
            synchronized (state) {
                state.items(request.getContextCoupon()).forEach((name, value) -> {
                    if (wanted.isEmpty() || wanted.contains(name)) {
                        response.addItems(Seacow.Item.newBuilder().setName(name).setValue(value));
                    }
                });
            }
            return response.build();
        });
    }

    private static void checkNames(List<String> names) {
        if (names.stream().anyMatch(String::isEmpty)) {
            throw fail(Status.INVALID_ARGUMENT, "an item name is empty");
        }
    }

    /** The items of the pending transaction, for its instigator before EndContextChanges. */
    private Map<String, String> changeable(long participantCoupon, long contextCoupon) {
        // The participant is looked up first, so an unknown participant coupon gives NOT_FOUND
        // before any check on the transaction.
        ContextState.Participant participant = state.participant(participantCoupon);
        ContextState.Transaction transaction = state.pending(contextCoupon);
        if (transaction.instigator != participant.coupon) {
            throw fail(Status.FAILED_PRECONDITION,
                    participant.applicationName + " did not start transaction " + contextCoupon);
        }
        if (!transaction.open()) {
            throw fail(Status.FAILED_PRECONDITION, "transaction " + contextCoupon + " has ended");
        }
        return transaction.items;
    }
}
