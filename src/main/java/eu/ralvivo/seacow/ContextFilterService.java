/*
 * Stores, for each participant, the subject names that decide which change notices it receives;
 * the shared state applies them when notices go out. Each call reads or replaces the list while
 * holding the state's lock, so a change never overlaps a notice being sent.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.ContextState.fail;
import static eu.ralvivo.seacow.SeacowServer.reply;

import io.grpc.Status;
import io.grpc.stub.StreamObserver;

/**
 * Keeps the subjects each participant follows; an empty filter follows every subject.
 */
final class ContextFilterService extends ContextFilterGrpc.ContextFilterImplBase {

    private final ContextState state;

    ContextFilterService(ContextState state) {
        this.state = state;
    }

    @Override
    public void setSubjectsOfInterest(Seacow.SetSubjectsOfInterestRequest request,
                                      StreamObserver<Seacow.SetSubjectsOfInterestResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                ContextState.Participant participant = state.participant(request.getParticipantCoupon());
                // An empty list already means following every subject, so that meaning is reached
                // only through ClearFilter.
                if (request.getSubjectNamesCount() == 0) {
                    throw fail(Status.INVALID_ARGUMENT, "no subject names: use ClearFilter");
                }
                participant.subjects.clear();
                // Names are kept as given, duplicates included. Matching lowercases each one and
                // compares it whole with the part of an item name before its first dot, so a
                // subject that contains a dot never matches.
                participant.subjects.addAll(request.getSubjectNamesList());
            }
            return Seacow.SetSubjectsOfInterestResponse.getDefaultInstance();
        });
    }

    @Override
    public void getSubjectsOfInterest(Seacow.GetSubjectsOfInterestRequest request,
                                      StreamObserver<Seacow.GetSubjectsOfInterestResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                return Seacow.GetSubjectsOfInterestResponse.newBuilder()
                        .addAllSubjectNames(state.participant(request.getParticipantCoupon()).subjects).build();
            }
        });
    }

    @Override
    public void clearFilter(Seacow.ClearFilterRequest request,
                            StreamObserver<Seacow.ClearFilterResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                state.participant(request.getParticipantCoupon()).subjects.clear();
            }
            return Seacow.ClearFilterResponse.getDefaultInstance();
        });
    }
}
