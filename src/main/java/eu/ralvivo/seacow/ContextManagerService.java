/*
 * Runs membership of the shared context and its change transactions. An application joins to get a
 * participant coupon, then opens a stream whose first message binds it to that coupon; notices go
 * down that stream and answers come back on it. A transaction moves from StartContextChanges
 * (open, and editable through the data service) to EndContextChanges (surveying, then ended) to
 * PublishChangesDecision, or is dropped by UndoContextChanges while still open. State changes
 * happen under the shared state's lock, and the survey waits for answers only after releasing it.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.ContextState.fail;
import static eu.ralvivo.seacow.SeacowServer.reply;

import io.grpc.Status;
import io.grpc.stub.ServerCallStreamObserver;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

/**
 * Joins applications to the common context and runs its transactions.
 */
final class ContextManagerService extends ContextManagerGrpc.ContextManagerImplBase {

    private final ContextState state;
    private final Seacow.ImplementationInformationResponse implementation;

    ContextManagerService(ContextState state) {
        this.state = state;
        // Read once per service; an IOException makes construction fail rather than leave the name
        // and version unset.
        Properties build = new Properties();
        try (InputStream in = ContextManagerService.class.getResourceAsStream("/seacow.properties")) {
            build.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Built once and returned unchanged by every implementationInformation call; the OS fields
        // come from the running JVM.
        implementation = Seacow.ImplementationInformationResponse.newBuilder()
                .setComponentName(build.getProperty("name"))
                .setVersion(build.getProperty("version"))
                .setTargetOs(System.getProperty("os.name"))
                .setTargetOsVersion(System.getProperty("os.version"))
                .build();
    }

    @Override
    public void setActive(Seacow.SetActiveRequest request,
                          StreamObserver<Seacow.SetActiveResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                // Any joined participant may make itself active, suspended or not; active holds
                // its coupon, and 0 means nobody.
                state.active = state.participant(request.getParticipantCoupon()).coupon;
            }
            return Seacow.SetActiveResponse.getDefaultInstance();
        });
    }

    @Override
    public void joinCommonContext(Seacow.JoinCommonContextRequest request,
                                  StreamObserver<Seacow.JoinCommonContextResponse> responseObserver) {
        reply(responseObserver, () -> {
            String name = request.getApplicationName();
            if (name.isEmpty()) {
                throw fail(Status.INVALID_ARGUMENT, "application_name is empty");
            }
            synchronized (state) {
                // Names are unique ignoring case, so MyApp is refused once myapp has joined.
                if (state.participants.values().stream()
                        .anyMatch(p -> p.applicationName.equalsIgnoreCase(name))) {
                    throw fail(Status.ALREADY_EXISTS, name + " has already joined");
                }
                long coupon = state.nextParticipantCoupon();
                // The survey flag decides whether EndContextChanges waits for this participant's
                // answer. The participant has no stream until it binds one through
                // contextParticipantStream.
                state.participants.put(coupon, new ContextState.Participant(coupon, name, request.getSurvey()));
                return Seacow.JoinCommonContextResponse.newBuilder().setParticipantCoupon(coupon).build();
            }
        });
    }

    @Override
    public void leaveCommonContext(Seacow.LeaveCommonContextRequest request,
                                   StreamObserver<Seacow.LeaveCommonContextResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                ContextState.Participant participant = state.participant(request.getParticipantCoupon());
                // Futures this participant was awaited for are left in place, so a survey waiting
                // on it runs to its deadline and counts it as unanswered.
                state.participants.remove(participant.coupon);
                // Clearing the field after completing it makes the stream's own unbind skip it, so
                // it is not completed twice.
                if (participant.stream != null) {
                    participant.stream.onCompleted();
                    participant.stream = null;
                }
                // A transaction this participant started is dropped without any notice to the
                // others.
                if (state.pending != null && state.pending.instigator == participant.coupon) {
                    state.pending = null;
                }
                if (state.active == participant.coupon) {
                    state.active = 0;
                }
            }
            return Seacow.LeaveCommonContextResponse.getDefaultInstance();
        });
    }

    @Override
    public void startContextChanges(Seacow.StartContextChangesRequest request,
                                    StreamObserver<Seacow.StartContextChangesResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                ContextState.Participant participant = state.participant(request.getParticipantCoupon());
                if (participant.suspended) {
                    throw fail(Status.FAILED_PRECONDITION, participant.applicationName + " is suspended");
                }
                if (state.pending != null) {
                    throw fail(Status.FAILED_PRECONDITION, "a transaction is already pending");
                }
                // The transaction holds a case-insensitive copy of the current items, so its edits
                // stay invisible to readers of the current context until an ACCEPT. Only one
                // transaction can be pending at a time.
                state.pending = new ContextState.Transaction(
                        state.nextContextCoupon(), participant.coupon, state.items);
                return Seacow.StartContextChangesResponse.newBuilder()
                        .setContextCoupon(state.pending.coupon).build();
            }
        });
    }

    @Override
    public void endContextChanges(Seacow.EndContextChangesRequest request,
                                  StreamObserver<Seacow.EndContextChangesResponse> responseObserver) {
        reply(responseObserver, () -> {
            ContextState.Transaction transaction;
            Map<ContextState.Participant, CompletableFuture<Seacow.ContextParticipantStreamRequest>> asked =
                    new LinkedHashMap<>();
            synchronized (state) {
                transaction = state.pending(request.getContextCoupon());
                if (!transaction.open()) {
                    throw fail(Status.FAILED_PRECONDITION, "the transaction has already ended");
                }
                // Marking the transaction as surveying makes open() false at once. Item changes,
                // UndoContextChanges and a second EndContextChanges are therefore refused while
                // the lock is released below.
                transaction.surveying = true;
                // The changed subjects are those of items whose value is new or differs from the
                // current one, plus items that were deleted. For example, changing patient.id and
                // deleting Encounter.x yields patient and encounter.
                Set<String> changed = state.changedSubjects(transaction);
                Seacow.ContextParticipantStreamResponse notice = Seacow.ContextParticipantStreamResponse.newBuilder()
                        .setEvent(Seacow.Event.CONTEXT_CHANGES_PENDING).setCoupon(transaction.coupon).build();
                for (ContextState.Participant participant : state.participants.values()) {
                    // A participant is asked only if it chose to be surveyed at join, is not the
                    // instigator, is not suspended, has a bound stream and follows a changed
                    // subject (an empty filter follows all of them).
                    if (participant.survey && state.notified(participant, transaction, changed)) {
                        // ask registers the future before sending the notice, so even an immediate
                        // answer is matched.
                        asked.put(participant, state.ask(participant, notice));
                    }
                }
            }
            Seacow.EndContextChangesResponse.Builder result = Seacow.EndContextChangesResponse.newBuilder();
            // One deadline bounds the whole survey, not each participant. With a 5 s timeout, if
            // the first answer takes 4 s, each later participant has about 1 s left unless its
            // answer has already arrived.
            long deadline = System.nanoTime() + state.surveyTimeout.toNanos();
            // Answers are read in join order, which also fixes the order of refusal reasons in the
            // response.
            asked.forEach((participant, answer) -> {
                Seacow.ContextParticipantStreamRequest received =
                        ContextState.await(participant, transaction.coupon, answer, deadline);
                // A missing answer sets noContinue, a refusal adds the application name and its
                // reason, and an acceptance adds nothing.
                if (received == null) {
                    result.setNoContinue(true);
                } else if (!received.getAccept()) {
                    result.addResponses(participant.applicationName + ": " + received.getReason());
                }
            });
            synchronized (state) {
                // From here only PublishChangesDecision accepts this transaction.
                transaction.surveying = false;
                transaction.ended = true;
            }
            return result.build();
        });
    }

    @Override
    public void undoContextChanges(Seacow.UndoContextChangesRequest request,
                                   StreamObserver<Seacow.UndoContextChangesResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                ContextState.Transaction transaction = state.pending(request.getContextCoupon());
                // Once EndContextChanges has run, participants may have been notified, so the
                // transaction must be closed by publishing CANCEL, which notifies them.
                if (!transaction.open()) {
                    throw fail(Status.FAILED_PRECONDITION,
                            "the transaction has ended: publish CANCEL instead");
                }
                // No notice is needed, since nothing is sent to others before EndContextChanges.
                state.pending = null;
            }
            return Seacow.UndoContextChangesResponse.getDefaultInstance();
        });
    }

    @Override
    public void publishChangesDecision(Seacow.PublishChangesDecisionRequest request,
                                       StreamObserver<Seacow.PublishChangesDecisionResponse> responseObserver) {
        reply(responseObserver, () -> {
            Seacow.Decision decision = request.getDecision();
            if (decision != Seacow.Decision.ACCEPT && decision != Seacow.Decision.CANCEL) {
                throw fail(Status.INVALID_ARGUMENT, "decision is unspecified");
            }
            synchronized (state) {
                ContextState.Transaction transaction = state.pending(request.getContextCoupon());
                // A transaction that is still open or still surveying is refused.
                if (!transaction.ended) {
                    throw fail(Status.FAILED_PRECONDITION, "the transaction has not ended");
                }
                // The changed subjects must be computed before an ACCEPT replaces the current
                // items; afterwards the comparison would find no difference and reach only
                // participants with an empty filter.
                Set<String> changed = state.changedSubjects(transaction);
                state.pending = null;
                if (decision == Seacow.Decision.ACCEPT) {
                    // After this, items(coupon) reads the new current context, and pending(coupon)
                    // gives FAILED_PRECONDITION instead of NOT_FOUND.
                    state.items = transaction.items;
                    state.mostRecentCoupon = transaction.coupon;
                }
                Seacow.ContextParticipantStreamResponse notice = Seacow.ContextParticipantStreamResponse.newBuilder()
                        .setEvent(decision == Seacow.Decision.ACCEPT
                                ? Seacow.Event.CONTEXT_CHANGES_ACCEPTED : Seacow.Event.CONTEXT_CHANGES_CANCELLED)
                        .setCoupon(transaction.coupon).build();
                // Unlike the survey, the decision reaches every notified participant whether or
                // not it chose to be surveyed. notified requires a bound stream, so stream is not
                // null here.
                for (ContextState.Participant participant : state.participants.values()) {
                    if (state.notified(participant, transaction, changed)) {
                        participant.stream.onNext(notice);
                    }
                }
            }
            return Seacow.PublishChangesDecisionResponse.getDefaultInstance();
        });
    }

    @Override
    public void suspendParticipation(Seacow.SuspendParticipationRequest request,
                                     StreamObserver<Seacow.SuspendParticipationResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                // A suspended participant cannot start transactions and receives no notices until
                // it resumes; repeating either call changes nothing.
                state.participant(request.getParticipantCoupon()).suspended = true;
            }
            return Seacow.SuspendParticipationResponse.getDefaultInstance();
        });
    }

    @Override
    public void resumeParticipation(Seacow.ResumeParticipationRequest request,
                                    StreamObserver<Seacow.ResumeParticipationResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                state.participant(request.getParticipantCoupon()).suspended = false;
            }
            return Seacow.ResumeParticipationResponse.getDefaultInstance();
        });
    }

    @Override
    public void mostRecentContextCoupon(Seacow.MostRecentContextCouponRequest request,
                                        StreamObserver<Seacow.MostRecentContextCouponResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                return Seacow.MostRecentContextCouponResponse.newBuilder()
                        .setContextCoupon(state.mostRecentCoupon).build();
            }
        });
    }

    @Override
    public void instanceInformation(Seacow.InstanceInformationRequest request,
                                    StreamObserver<Seacow.InstanceInformationResponse> responseObserver) {
        reply(responseObserver, () -> {
            synchronized (state) {
                Seacow.InstanceInformationResponse.Builder information =
                        Seacow.InstanceInformationResponse.newBuilder().setInstanceId(state.instanceId);
                state.participants.values().forEach(p -> information.addApplications(p.applicationName));
                ContextState.Participant active = state.participants.get(state.active);
                if (active != null) {
                    information.setActiveApplication(active.applicationName);
                }
                return information.build();
            }
        });
    }

    @Override
    public void implementationInformation(Seacow.ImplementationInformationRequest request,
                                          StreamObserver<Seacow.ImplementationInformationResponse> responseObserver) {
        reply(responseObserver, () -> implementation);
    }

    /**
     * The first message binds the stream to its participant; each later one answers a notice.
     */
    @Override
    public StreamObserver<Seacow.ContextParticipantStreamRequest> contextParticipantStream(
            StreamObserver<Seacow.ContextParticipantStreamResponse> responseObserver) {
        // A notice sent while the client cancels is dropped instead of thrown at its sender; the
        // cancel then reaches onError, which unbinds the stream.
        ((ServerCallStreamObserver<Seacow.ContextParticipantStreamResponse>) responseObserver)
                .setOnCancelHandler(() -> { });
        return new StreamObserver<>() {
            // bound is the participant this stream serves, and refused records that an error was
            // already sent for an unknown coupon.
            private ContextState.Participant bound;
            private boolean refused;

            @Override
            public void onNext(Seacow.ContextParticipantStreamRequest message) {
                // Once the stream is bound, every message is an answer and goes to answered
                // without the state lock, because the awaiting map is concurrent. An answer whose
                // coupon is no longer awaited, such as one arriving after a timeout, is dropped.
                if (bound != null) {
                    ContextState.answered(bound, message);
                    return;
                }
                synchronized (state) {
                    ContextState.Participant participant = state.participants.get(message.getParticipantCoupon());
                    if (participant == null) {
                        refused = true;
                        responseObserver.onError(fail(Status.NOT_FOUND,
                                "unknown participant coupon " + message.getParticipantCoupon()));
                        return;
                    }
                    // Binding again completes the earlier stream; that stream's own unbind then
                    // finds it is no longer current and leaves the new one alone.
                    if (participant.stream != null) {
                        participant.stream.onCompleted();
                    }
                    participant.stream = responseObserver;
                    bound = participant;
                }
            }

            @Override
            public void onError(Throwable t) {
                // After an error or a cancel the call cannot be completed, so the stream is only
                // detached.
                unbind(false);
            }

            @Override
            public void onCompleted() {
                // A client that closes without ever binding gets a plain completion, unless an
                // error was already sent for an unknown coupon.
                if (bound == null && !refused) {
                    responseObserver.onCompleted();
                }
                unbind(true);
            }

            private void unbind(boolean complete) {
                synchronized (state) {
                    // Only the stream still current for the participant is cleared and completed.
                    // A stream replaced by a rebind, or cleared by leaveCommonContext, was already
                    // completed there.
                    if (bound != null && bound.stream == responseObserver) {
                        bound.stream = null;
                        if (complete) {
                            responseObserver.onCompleted();
                        }
                    }
                }
            }
        };
    }
}
