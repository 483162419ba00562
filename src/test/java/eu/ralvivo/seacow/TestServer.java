/*
 * Builds an in-process gRPC server with the same services as the real start, then connects one
 * channel and a blocking stub per service to it, and adds helpers that drive a change and assert
 * gRPC status codes. Its ContextState has a one-second timeout, so unanswered surveys end quickly,
 * and tests can also read that state directly. App is a participant that holds an async
 * bidirectional stream. app() joins, sends the bind request and waits until the state shows the
 * stream bound. close, called by @AutoClose or try-with-resources, shuts down the channel and the
 * server at once.
 */
package eu.ralvivo.seacow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.grpc.ManagedChannel;
import io.grpc.Server;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.inprocess.InProcessChannelBuilder;
import io.grpc.inprocess.InProcessServerBuilder;
import io.grpc.stub.StreamObserver;
import org.junit.jupiter.api.function.Executable;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/**
 * An in-process server joined by SeacowServer.services, with stubs and participants for tests.
 */
final class TestServer implements AutoCloseable {

    /**
     * This state is shared with the services, and bound() reads it while holding the state's
     * monitor.
     */
    final ContextState state = new ContextState(Duration.ofSeconds(1));
    final Server server;
    final ManagedChannel channel;
    final ContextManagerGrpc.ContextManagerBlockingStub manager;
    final ContextDataGrpc.ContextDataBlockingStub data;
    final ContextFilterGrpc.ContextFilterBlockingStub filter;
    final ContextActionGrpc.ContextActionBlockingStub action;
    final RegistryGrpc.RegistryBlockingStub registry;

    TestServer() {
        this(null);
    }

    /** Serves the registry file, or the shipped one when registryFile is null. */
    TestServer(String registryFile) {
        // A generated name keeps each instance's in-process server apart from any others open at
        // the same time.
        String name = InProcessServerBuilder.generateName();
        try {
            server = SeacowServer.services(InProcessServerBuilder.forName(name), state,
                    RegistryService.load(registryFile)).build().start();
        } catch (IOException e) {
            // The IOException is wrapped so the constructor can run in field initialisers without
            // a throws clause.
            throw new UncheckedIOException(e);
        }
        channel = InProcessChannelBuilder.forName(name).build();
        manager = ContextManagerGrpc.newBlockingStub(channel);
        data = ContextDataGrpc.newBlockingStub(channel);
        filter = ContextFilterGrpc.newBlockingStub(channel);
        action = ContextActionGrpc.newBlockingStub(channel);
        registry = RegistryGrpc.newBlockingStub(channel);
    }

    @Override
    public void close() {
        // shutdownNow does not wait, so any open participant streams are cut off.
        channel.shutdownNow();
        server.shutdownNow();
    }

    long join(String application, boolean survey) {
        // Returns the coupon the manager hands out for the new participant.
        return manager.joinCommonContext(Seacow.JoinCommonContextRequest.newBuilder()
                .setApplicationName(application).setSurvey(survey).build()).getParticipantCoupon();
    }

    /** Joins an application whose stream is bound; it answers each notice with answer, or not on null. */
    App app(String application, boolean survey,
            Function<Seacow.ContextParticipantStreamResponse, Seacow.ContextParticipantStreamRequest> answer)
            throws InterruptedException {
        App app = new App(join(application, survey), answer);
        // The first request on the stream carries only the participant coupon, which binds the
        // stream to that participant.
        app.requests.onNext(Seacow.ContextParticipantStreamRequest.newBuilder()
                .setParticipantCoupon(app.coupon).build());
        // Binding completes asynchronously, so this polls every 10 ms for up to 500 tries, about
        // five seconds, before asserting.
        for (int i = 0; i < 500 && !bound(app.coupon); i++) {
            Thread.sleep(10);
        }
        assertTrue(bound(app.coupon), application + " bound its stream");
        return app;
    }

    private boolean bound(long coupon) {
        synchronized (state) {
            // A participant counts as bound once its record holds a stream.
            return state.participants.get(coupon).stream != null;
        }
    }

    static Seacow.ContextParticipantStreamRequest accept(Seacow.ContextParticipantStreamResponse notice) {
        // Echoes the notice's coupon so the answer is matched to that survey or action.
        return Seacow.ContextParticipantStreamRequest.newBuilder().setCoupon(notice.getCoupon()).setAccept(true).build();
    }

    long start(long participant) {
        return manager.startContextChanges(Seacow.StartContextChangesRequest.newBuilder()
                .setParticipantCoupon(participant).build()).getContextCoupon();
    }

    void set(long participant, long context, String name, String value) {
        data.setItemValues(Seacow.SetItemValuesRequest.newBuilder().setParticipantCoupon(participant)
                .setContextCoupon(context).addItems(Seacow.Item.newBuilder().setName(name).setValue(value)).build());
    }

    Seacow.EndContextChangesResponse end(long context) {
        return manager.endContextChanges(Seacow.EndContextChangesRequest.newBuilder().setContextCoupon(context).build());
    }

    void publish(long context, Seacow.Decision decision) {
        manager.publishChangesDecision(Seacow.PublishChangesDecisionRequest.newBuilder()
                .setContextCoupon(context).setDecision(decision).build());
    }

    /** Starts, sets one item, ends and publishes a change; gives its coupon. */
    long change(long participant, String name, String value, Seacow.Decision decision) {
        // The manager requires the order start, set, end, publish, and it refuses a publish that
        // comes before end.
        long context = start(participant);
        set(participant, context, name, value);
        end(context);
        publish(context, decision);
        return context;
    }

    long mostRecent() {
        return manager.mostRecentContextCoupon(Seacow.MostRecentContextCouponRequest.getDefaultInstance())
                .getContextCoupon();
    }

    static void assertStatus(Status.Code code, Executable call) {
        // Fails unless the call throws a StatusRuntimeException carrying exactly this code.
        assertEquals(code, assertThrows(StatusRuntimeException.class, call).getStatus().getCode());
    }

    /** A participant with a bound stream that records its notices. */
    final class App implements StreamObserver<Seacow.ContextParticipantStreamResponse> {
        /**
         * Holds the participant coupon from join, or any value a test passes to App directly.
         */
        final long coupon;
        final BlockingQueue<Seacow.ContextParticipantStreamResponse> notices = new LinkedBlockingQueue<>();
        final BlockingQueue<Status> ended = new LinkedBlockingQueue<>();
        /**
         * The client side of the stream is opened in the constructor, but sending the bind request
         * is left to app() or the test.
         */
        final StreamObserver<Seacow.ContextParticipantStreamRequest> requests;
        private final Function<Seacow.ContextParticipantStreamResponse, Seacow.ContextParticipantStreamRequest> answer;

        App(long coupon,
            Function<Seacow.ContextParticipantStreamResponse, Seacow.ContextParticipantStreamRequest> answer) {
            this.coupon = coupon;
            this.answer = answer;
            // Registers this App as the receiver of server notices on a new async stub over the
            // shared channel.
            requests = ContextManagerGrpc.newStub(channel).contextParticipantStream(this);
        }

        Seacow.ContextParticipantStreamResponse notice() throws InterruptedException {
            // Waits up to five seconds, so a missing notice fails the test instead of hanging it.
            Seacow.ContextParticipantStreamResponse notice = notices.poll(5, TimeUnit.SECONDS);
            if (notice == null) {
                throw new AssertionError("no notice came");
            }
            return notice;
        }

        @Override
        public void onNext(Seacow.ContextParticipantStreamResponse notice) {
            // Every notice is queued, including ones that need no answer, before any reply is
            // sent.
            notices.add(notice);
            if (notice.getEvent() == Seacow.Event.CONTEXT_CHANGES_PENDING
                    || notice.getEvent() == Seacow.Event.PERFORM_ACTION) {
                // Only pending changes and action requests are answered, and answer runs on the
                // gRPC callback thread.
                Seacow.ContextParticipantStreamRequest reply = answer.apply(notice);
                // A null answer sends nothing, which leaves the survey or action unanswered.
                if (reply != null) {
                    requests.onNext(reply);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // Records how the server ended the stream, which tests read through ended.
            ended.add(Status.fromThrowable(t));
        }

        @Override
        public void onCompleted() {
            ended.add(Status.OK);
        }
    }
}
