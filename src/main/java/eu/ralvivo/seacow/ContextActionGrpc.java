/*
 * Provides the gRPC client and server plumbing for the single unary call "Perform" of the service
 * seacow.ContextAction, which takes a PerformRequest and answers with a PerformResponse. A lazily
 * built, cached method descriptor is the shared hub: the async, blocking and future client stubs
 * use it to open calls on a Channel, and the server base class uses it to register its handler. On
 * the server side, bindService wraps the implementation in MethodHandlers, which routes each
 * incoming call to perform by an integer method id. The descriptor suppliers link both method and
 * service descriptors to the Seacow proto file descriptor, so tools such as server reflection can
 * find the schema.
 */
package eu.ralvivo.seacow;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.ServerCalls;

/**
 * <pre>
 * Handle context action select
 * </pre>
 */
public final class ContextActionGrpc {

  /**
   * Private so the class is never instantiated; everything is reached through static members and
   * nested types.
   */
  private ContextActionGrpc() {}

  /**
   * The same name is written out as a literal in getPerformMethod, so both must change together or
   * the full method name and the service descriptor would disagree.
   */
  public static final String SERVICE_NAME = "seacow.ContextAction";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.PerformRequest,
      eu.ralvivo.seacow.Seacow.PerformResponse> getPerformMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "Perform",
      requestType = eu.ralvivo.seacow.Seacow.PerformRequest.class,
      responseType = eu.ralvivo.seacow.Seacow.PerformResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.PerformRequest,
      eu.ralvivo.seacow.Seacow.PerformResponse> getPerformMethod() {
    // The volatile field is read once into this local, so the fast path costs one volatile read
    // once the descriptor exists.
    io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.PerformRequest, eu.ralvivo.seacow.Seacow.PerformResponse> getPerformMethod;
    if ((getPerformMethod = ContextActionGrpc.getPerformMethod) == null) {
      synchronized (ContextActionGrpc.class) {
        // Re-checked under the class lock so that two threads racing on the first call build and
        // publish only one descriptor; volatile ensures the other thread sees it fully built.
        if ((getPerformMethod = ContextActionGrpc.getPerformMethod) == null) {
          // Yields the full name "seacow.ContextAction/Perform"; the marshallers use the default
          // message instances to serialize and parse the protobuf bytes on the wire.
          ContextActionGrpc.getPerformMethod = getPerformMethod =
              io.grpc.MethodDescriptor.<eu.ralvivo.seacow.Seacow.PerformRequest, eu.ralvivo.seacow.Seacow.PerformResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(MethodDescriptor.generateFullMethodName(
                  "seacow.ContextAction", "Perform"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.PerformRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.PerformResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextActionMethodDescriptorSupplier("Perform"))
              .build();
        }
      }
    }
    return getPerformMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContextActionStub newStub(io.grpc.Channel channel) {
    return new ContextActionStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContextActionBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ContextActionBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContextActionFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ContextActionFutureStub(channel);
  }

  /**
   * <pre>
   * Handle context action select
   * </pre>
   */
  public static abstract class ContextActionImplBase implements io.grpc.BindableService {

    public void perform(eu.ralvivo.seacow.Seacow.PerformRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.PerformResponse> responseObserver) {
      // Default behaviour answers the client with an UNIMPLEMENTED status, so a subclass must
      // override perform to serve real requests.
      ServerCalls.asyncUnimplementedUnaryCall(getPerformMethod(), responseObserver);
    }

    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Final so subclasses cannot alter the wiring: it pairs the shared method descriptor with a
      // handler that dispatches on METHODID_PERFORM back to this instance's perform.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getPerformMethod(),
            ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                eu.ralvivo.seacow.Seacow.PerformRequest,
                eu.ralvivo.seacow.Seacow.PerformResponse>(
                  this, METHODID_PERFORM)))
          .build();
    }
  }

  /**
   * <pre>
   * Handle context action select
   * </pre>
   */
  public static final class ContextActionStub extends io.grpc.stub.AbstractStub<ContextActionStub> {
    private ContextActionStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextActionStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when deriving a copy with changed call options, such as a deadline,
     * so the copy keeps the concrete stub type; the same holds for the other two stubs.
     */
    @java.lang.Override
    protected ContextActionStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextActionStub(channel, callOptions);
    }

    public void perform(eu.ralvivo.seacow.Seacow.PerformRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.PerformResponse> responseObserver) {
      // Returns at once; the response or an error status arrives later through the observer's
      // callbacks.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getPerformMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * <pre>
   * Handle context action select
   * </pre>
   */
  public static final class ContextActionBlockingStub extends io.grpc.stub.AbstractStub<ContextActionBlockingStub> {
    private ContextActionBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextActionBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContextActionBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextActionBlockingStub(channel, callOptions);
    }

    public eu.ralvivo.seacow.Seacow.PerformResponse perform(eu.ralvivo.seacow.Seacow.PerformRequest request) {
      // Blocks the calling thread until the single response arrives; a failed call surfaces as a
      // thrown StatusRuntimeException.
      return ClientCalls.blockingUnaryCall(
          getChannel(), getPerformMethod(), getCallOptions(), request);
    }
  }

  /**
   * <pre>
   * Handle context action select
   * </pre>
   */
  public static final class ContextActionFutureStub extends io.grpc.stub.AbstractStub<ContextActionFutureStub> {
    private ContextActionFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextActionFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @java.lang.Override
    protected ContextActionFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextActionFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<eu.ralvivo.seacow.Seacow.PerformResponse> perform(
        eu.ralvivo.seacow.Seacow.PerformRequest request) {
      // The returned future completes with the response, or fails with the call's status.
      return ClientCalls.futureUnaryCall(
          getChannel().newCall(getPerformMethod(), getCallOptions()), request);
    }
  }

  /**
   * Index that bindService passes to MethodHandlers; it must match the case label in invoke.
   */
  private static final int METHODID_PERFORM = 0;

  /**
   * One handler class implements every call shape, so the method id alone selects the behaviour;
   * this service registers it only as a unary method.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    private final ContextActionImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(ContextActionImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The casts are unchecked because Req and Resp are erased generics; the id guarantees they
      // are the Perform types.
      switch (methodId) {
        case METHODID_PERFORM:
          serviceImpl.perform((eu.ralvivo.seacow.Seacow.PerformRequest) request,
              (io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.PerformResponse>) responseObserver);
          break;
        default:
          // Reached only if a handler were built with an id that has no case.
          throw new AssertionError();
      }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The service defines no streaming methods, so this form has no cases and any call throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  private static abstract class ContextActionBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ContextActionBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return eu.ralvivo.seacow.Seacow.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks up the service by its short name inside the Seacow proto file; findServiceByName
      // yields null if no such service exists.
      return getFileDescriptor().findServiceByName("ContextAction");
    }
  }

  private static final class ContextActionFileDescriptorSupplier
      extends ContextActionBaseDescriptorSupplier {
    ContextActionFileDescriptorSupplier() {}
  }

  private static final class ContextActionMethodDescriptorSupplier
      extends ContextActionBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ContextActionMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the stored name, "Perform" for the only supplier created here, within the service
      // found above.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cached with the same double-checked pattern as the method descriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ContextActionGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Calling getPerformMethod while holding the class lock is allowed because Java monitors
          // are reentrant and that method locks the same class object, so it cannot deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ContextActionFileDescriptorSupplier())
              .addMethod(getPerformMethod())
              .build();
        }
      }
    }
    return result;
  }
}
