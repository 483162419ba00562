package eu.ralvivo.seacow;

import io.grpc.Server;
import io.grpc.ServerBuilder;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.time.Duration;
import java.util.function.Supplier;

/**
 * The start: {@code java -jar target/seacow.jar [port] [registry-file]}. It also sets up the
 * services on a server builder, the same way for the start and the tests.
 */
public final class SeacowServer {

    static final Duration SURVEY_TIMEOUT = Duration.ofSeconds(10);

    private SeacowServer() {
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 50051;
        RegistryService registry = RegistryService.load(args.length > 1 ? args[1] : null);
        Server server = services(ServerBuilder.forPort(port), new ContextState(SURVEY_TIMEOUT), registry)
                .build().start();
        System.out.println("seacow listening on port " + server.getPort());
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        server.awaitTermination();
    }

    /** Adds the five services, sharing one context state and registry, to the builder. */
    static ServerBuilder<?> services(ServerBuilder<?> builder, ContextState state, RegistryService registry) {
        return builder
                .addService(new ContextManagerService(state))
                .addService(new ContextDataService(state))
                .addService(new ContextFilterService(state))
                .addService(registry)
                .addService(new ContextActionService(state, registry));
    }

    /** Answers a unary call with the supplied response, or with the status that it throws. */
    static <T> void reply(StreamObserver<T> responseObserver, Supplier<T> call) {
        T response;
        try {
            response = call.get();
        } catch (StatusRuntimeException e) {
            responseObserver.onError(e);
            return;
        }
        responseObserver.onNext(response);
        responseObserver.onCompleted();
    }
}
