/*
 * Forwards a request to run a registered local action to the application marked active, and
 * returns that application's outcome. Under the shared state's lock it checks the caller and the
 * action, takes a fresh coupon and sends the notice. It then waits for the answer with the lock
 * released, so the answer, which arrives on the active participant's stream, and other calls are
 * not held up.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.ContextState.fail;
import static eu.ralvivo.seacow.SeacowServer.reply;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.util.concurrent.CompletableFuture;

/**
 * Has the active participant perform a local action and hands back its answer.
 */
final class ContextActionService extends ContextActionGrpc.ContextActionImplBase {

    private final ContextState state;
    private final RegistryService registry;

    ContextActionService(ContextState state, RegistryService registry) {
        this.state = state;
        this.registry = registry;
    }

    @Override
    public void perform(Seacow.PerformRequest request, StreamObserver<Seacow.PerformResponse> responseObserver) {
        reply(responseObserver, () -> {
            ContextState.Participant active;
            long coupon;
            CompletableFuture<Seacow.ContextParticipantStreamRequest> answer;
            synchronized (state) {
                state.participant(request.getParticipantCoupon());
                // Only the ids of registry components of type action with an empty url pass,
                // compared exactly and case-sensitively.
                if (registry.localActions().stream().noneMatch(c -> c.getId().equals(request.getActionId()))) {
                    throw fail(Status.NOT_FOUND, "unknown local action " + request.getActionId());
                }
                active = state.participants.get(state.active);
                // state.active is 0 when nobody is active, and participant coupons start at 1, so
                // the lookup then yields null.
                if (active == null || active.stream == null) {
                    throw fail(Status.FAILED_PRECONDITION, "no active participant with a stream");
                }
                // This coupon comes from the counter that also numbers transactions, so it never
                // collides with a survey coupon in the participant's awaiting map.
                coupon = state.nextContextCoupon();
                answer = state.ask(active, Seacow.ContextParticipantStreamResponse.newBuilder()
                        .setEvent(Seacow.Event.PERFORM_ACTION).setCoupon(coupon)
                        .setActionId(request.getActionId()).addAllItems(request.getItemsList()).build());
            }
            Seacow.ContextParticipantStreamRequest performed = ContextState.await(
                    active, coupon, answer, System.nanoTime() + state.surveyTimeout.toNanos());
            // await returns null both on timeout and when the future failed, and has already
            // removed this coupon from the participant's awaiting map.
            if (performed == null) {
                throw fail(Status.DEADLINE_EXCEEDED, active.applicationName + " did not answer action " + coupon);
            }
            return Seacow.PerformResponse.newBuilder().setActionCoupon(coupon).setPerformed(performed.getAccept())
                    .setReason(performed.getReason()).addAllItems(performed.getItemsList()).build();
        });
    }
}
