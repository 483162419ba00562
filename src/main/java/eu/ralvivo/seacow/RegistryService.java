/*
 * Answers lookups in a fixed list of components that is parsed once, in protobuf text format, from
 * a file or from a classpath resource. Every lookup filters that list in file order using exact,
 * case-sensitive string matches. The same local-action filter also lets ContextActionService check
 * an action id. Instances come only from load.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.ContextState.fail;
import static eu.ralvivo.seacow.SeacowServer.reply;

import com.google.protobuf.TextFormat;
import io.grpc.Status;
import io.grpc.stub.StreamObserver;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.function.Predicate;

/**
 * Looks up the components of the registry file read at start.
 */
final class RegistryService extends RegistryGrpc.RegistryImplBase {

    private final List<Seacow.Component> components;

    private RegistryService(List<Seacow.Component> components) {
        this.components = components;
    }

    /** Reads the registry file, or the shipped registry.textproto when file is null. */
    static RegistryService load(String file) throws IOException {
        Seacow.ComponentList.Builder list = Seacow.ComponentList.newBuilder();
        // Files.newBufferedReader decodes UTF-8, the same charset used for the resource, and
        // either reader is closed after parsing.
        try (Reader in = file != null ? Files.newBufferedReader(Path.of(file)) : new InputStreamReader(
                RegistryService.class.getResourceAsStream("/registry.textproto"), StandardCharsets.UTF_8)) {
            // Malformed text raises TextFormat.ParseException, which is an IOException, so load
            // fails rather than start with a partial registry.
            TextFormat.merge(in, list);
        }
        return new RegistryService(list.getComponentsList());
    }

    /** The actions without a url, performed on this desktop. */
    List<Seacow.Component> localActions() {
        return select(c -> c.getType().equals("action") && c.getUrl().isEmpty());
    }

    private List<Seacow.Component> select(Predicate<Seacow.Component> wanted) {
        return components.stream().filter(wanted).toList();
    }

    private static String required(String value, String field) {
        // Protobuf strings are never null, so an absent field arrives empty and is refused with
        // INVALID_ARGUMENT.
        if (value.isEmpty()) {
            throw fail(Status.INVALID_ARGUMENT, field + " is empty");
        }
        return value;
    }

    @Override
    public void componentByID(Seacow.ComponentByIDRequest request,
                              StreamObserver<Seacow.ComponentByIDResponse> responseObserver) {
        reply(responseObserver, () -> {
            String id = required(request.getId(), "id");
            // If several components share the id, the first in file order is returned.
            return Seacow.ComponentByIDResponse.newBuilder().setComponent(select(c -> c.getId().equals(id))
                    .stream().findFirst().orElseThrow(() -> fail(Status.NOT_FOUND, "unknown component " + id)))
                    .build();
        });
    }

    @Override
    public void locateByTag(Seacow.LocateByTagRequest request,
                            StreamObserver<Seacow.LocateByTagResponse> responseObserver) {
        reply(responseObserver, () -> {
            String tag = required(request.getTag(), "tag");
            // The tag must equal one entry exactly, case included; no match gives an empty list
            // rather than an error.
            return Seacow.LocateByTagResponse.newBuilder()
                    .addAllComponents(select(c -> c.getTagsList().contains(tag))).build();
        });
    }

    @Override
    public void ofType(Seacow.OfTypeRequest request,
                       StreamObserver<Seacow.OfTypeResponse> responseObserver) {
        reply(responseObserver, () -> {
            String type = required(request.getType(), "type");
            // The type is compared exactly, so action and Action select different components.
            return Seacow.OfTypeResponse.newBuilder()
                    .addAllComponents(select(c -> c.getType().equals(type))).build();
        });
    }

    @Override
    public void localActions(Seacow.LocalActionsRequest request,
                             StreamObserver<Seacow.LocalActionsResponse> responseObserver) {
        reply(responseObserver, () -> Seacow.LocalActionsResponse.newBuilder()
                .addAllComponents(localActions()).build());
    }
}
