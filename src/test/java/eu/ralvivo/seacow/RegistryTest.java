/*
 * Checks registry look-ups by id, tag, type and local actions, both on the registry served when no
 * file is given and on a file passed at start. Each test opens its own TestServer in
 * try-with-resources, because the registry file is fixed when the server is built.
 */
package eu.ralvivo.seacow;

import static eu.ralvivo.seacow.TestServer.assertStatus;
import static org.junit.jupiter.api.Assertions.assertEquals;

import io.grpc.Status;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

class RegistryTest {

    private static List<String> ids(List<Seacow.Component> components) {
        return components.stream().map(Seacow.Component::getId).toList();
    }

    @Test
    void lookUpsOnShippedRegistry() throws Exception {
        try (TestServer seacow = new TestServer()) {
            RegistryGrpc.RegistryBlockingStub registry = seacow.registry;
            // The registry served without a file lists seacow itself as the context-manager
            // component.
            assertEquals("context-manager", registry.componentByID(Seacow.ComponentByIDRequest.newBuilder()
                    .setId("seacow").build()).getComponent().getType());
            // Results keep registry order: the patient tag matches two of the three actions.
            assertEquals(List.of("print-label", "open-chart"), ids(registry.locateByTag(
                    Seacow.LocateByTagRequest.newBuilder().setTag("patient").build()).getComponentsList()));
            assertEquals(List.of("print-label", "open-chart", "lab-results"), ids(registry.ofType(
                    Seacow.OfTypeRequest.newBuilder().setType("action").build()).getComponentsList()));
            // lab-results is an action but not a local one, so it is left out here.
            assertEquals(List.of("print-label", "open-chart"), ids(registry.localActions(
                    Seacow.LocalActionsRequest.getDefaultInstance()).getComponentsList()));
        }
    }

    @Test
    void lookUpsOnRegistryFileGivenAtStart(@TempDir Path dir) throws Exception {
        // The file holds a single component written in protobuf text format.
        Path file = Files.writeString(dir.resolve("registry.textproto"),
                "components { id: \"scan\" type: \"action\" name: \"Scan\" tags: \"imaging\" }\n");
        try (TestServer seacow = new TestServer(file.toString())) {
            assertEquals(List.of("scan"), ids(seacow.registry.locateByTag(
                    Seacow.LocateByTagRequest.newBuilder().setTag("imaging").build()).getComponentsList()));
            // The given file replaces the shipped registry entirely, so seacow is not found.
            assertStatus(Status.Code.NOT_FOUND, () -> seacow.registry.componentByID(
                    Seacow.ComponentByIDRequest.newBuilder().setId("seacow").build()));
        }
    }

    @Test
    void lookUpErrors() throws Exception {
        try (TestServer seacow = new TestServer()) {
            RegistryGrpc.RegistryBlockingStub registry = seacow.registry;
            // An empty id, tag or type is refused in each case.
            assertStatus(Status.Code.INVALID_ARGUMENT,
                    () -> registry.componentByID(Seacow.ComponentByIDRequest.getDefaultInstance()));
            assertStatus(Status.Code.INVALID_ARGUMENT,
                    () -> registry.locateByTag(Seacow.LocateByTagRequest.getDefaultInstance()));
            assertStatus(Status.Code.INVALID_ARGUMENT, () -> registry.ofType(Seacow.OfTypeRequest.getDefaultInstance()));
            // An unknown type gives an empty list, not NOT_FOUND.
            assertEquals(List.of(), registry.ofType(Seacow.OfTypeRequest.newBuilder().setType("printer").build())
                    .getComponentsList());
        }
    }
}
