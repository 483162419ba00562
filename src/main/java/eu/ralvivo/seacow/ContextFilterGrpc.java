/*
 * Sets up the client and server wiring for the three unary calls of the gRPC service
 * "seacow.ContextFilter", whose request and response types come from the Seacow protobuf classes.
 * Static getters build one MethodDescriptor per call on first use, with double-checked locking,
 * and getServiceDescriptor groups all three into one ServiceDescriptor. Clients call through three
 * stub kinds (observer callback, blocking, ListenableFuture), and each passes the shared
 * descriptor plus its own CallOptions to the channel. On the server, a subclass of
 * ContextFilterImplBase overrides the handlers, and bindService routes each call through
 * MethodHandlers, which switches on an integer id to the matching handler.
 */
package eu.ralvivo.seacow;

/**
 * The class is final and its constructor is private, so it only holds static members and nested
 * types and is never instantiated.
 */
public final class ContextFilterGrpc {

  private ContextFilterGrpc() {}

  /**
   * The builders below repeat this name as the literal "seacow.ContextFilter", so a rename has to
   * change both, or the annotations and the wire names will disagree.
   */
  public static final String SERVICE_NAME = "seacow.ContextFilter";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest,
      eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse> getSetSubjectsOfInterestMethod;

  /**
   * The annotation records the same full name, "seacow.ContextFilter/SetSubjectsOfInterest", along
   * with the types and the UNARY kind, so tools can find the method without calling the getter.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetSubjectsOfInterest",
      requestType = eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest.class,
      responseType = eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest,
      eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse> getSetSubjectsOfInterestMethod() {
    // Copying the volatile field into a local means the fast path reads it just once and returns
    // exactly the value it checked.
    io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest, eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse> getSetSubjectsOfInterestMethod;
    // The first check takes no lock, so after the first build every call returns without
    // synchronizing.
    if ((getSetSubjectsOfInterestMethod = ContextFilterGrpc.getSetSubjectsOfInterestMethod) == null) {
      synchronized (ContextFilterGrpc.class) {
        // The check is repeated under the class lock because another thread may have built and
        // stored the descriptor between the first check and taking the lock.
        if ((getSetSubjectsOfInterestMethod = ContextFilterGrpc.getSetSubjectsOfInterestMethod) == null) {
          // The descriptor is fully built before it is assigned, and the volatile write publishes
          // it, so no thread can see a half-built one.
          ContextFilterGrpc.getSetSubjectsOfInterestMethod = getSetSubjectsOfInterestMethod =
              io.grpc.MethodDescriptor.<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest, eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "seacow.ContextFilter", "SetSubjectsOfInterest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextFilterMethodDescriptorSupplier("SetSubjectsOfInterest"))
              .build();
        }
      }
    }
    // Every call after the first returns the same instance, so ServiceDescriptor, the stubs and
    // bindService all share one descriptor for this method.
    return getSetSubjectsOfInterestMethod;
  }

  private static volatile io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest,
      eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse> getGetSubjectsOfInterestMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetSubjectsOfInterest",
      requestType = eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest.class,
      responseType = eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest,
      eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse> getGetSubjectsOfInterestMethod() {
    // The same lazy, double-checked build is used for GetSubjectsOfInterest, under the same class
    // monitor as the other two getters.
    io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest, eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse> getGetSubjectsOfInterestMethod;
    if ((getGetSubjectsOfInterestMethod = ContextFilterGrpc.getGetSubjectsOfInterestMethod) == null) {
      synchronized (ContextFilterGrpc.class) {
        // Without this second check, two racing threads could each build a descriptor, and callers
        // could then hold different instances.
        if ((getGetSubjectsOfInterestMethod = ContextFilterGrpc.getGetSubjectsOfInterestMethod) == null) {
          ContextFilterGrpc.getGetSubjectsOfInterestMethod = getGetSubjectsOfInterestMethod =
              io.grpc.MethodDescriptor.<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest, eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "seacow.ContextFilter", "GetSubjectsOfInterest"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextFilterMethodDescriptorSupplier("GetSubjectsOfInterest"))
              .build();
        }
      }
    }
    return getGetSubjectsOfInterestMethod;
  }

  private static volatile io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.ClearFilterRequest,
      eu.ralvivo.seacow.Seacow.ClearFilterResponse> getClearFilterMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ClearFilter",
      requestType = eu.ralvivo.seacow.Seacow.ClearFilterRequest.class,
      responseType = eu.ralvivo.seacow.Seacow.ClearFilterResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.ClearFilterRequest,
      eu.ralvivo.seacow.Seacow.ClearFilterResponse> getClearFilterMethod() {
    // This follows the same pattern for ClearFilter, and its marshallers parse and serialize with
    // the ClearFilterRequest and ClearFilterResponse default instances.
    io.grpc.MethodDescriptor<eu.ralvivo.seacow.Seacow.ClearFilterRequest, eu.ralvivo.seacow.Seacow.ClearFilterResponse> getClearFilterMethod;
    if ((getClearFilterMethod = ContextFilterGrpc.getClearFilterMethod) == null) {
      synchronized (ContextFilterGrpc.class) {
        if ((getClearFilterMethod = ContextFilterGrpc.getClearFilterMethod) == null) {
          ContextFilterGrpc.getClearFilterMethod = getClearFilterMethod =
              io.grpc.MethodDescriptor.<eu.ralvivo.seacow.Seacow.ClearFilterRequest, eu.ralvivo.seacow.Seacow.ClearFilterResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "seacow.ContextFilter", "ClearFilter"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.ClearFilterRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  eu.ralvivo.seacow.Seacow.ClearFilterResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextFilterMethodDescriptorSupplier("ClearFilter"))
              .build();
        }
      }
    }
    // This returns the cached ClearFilter descriptor, which is built on the first call.
    return getClearFilterMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContextFilterStub newStub(io.grpc.Channel channel) {
    // The stub starts with default CallOptions, and deadlines or other options are added later
    // through AbstractStub's copy methods, which call build below.
    return new ContextFilterStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContextFilterBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new ContextFilterBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContextFilterFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new ContextFilterFutureStub(channel);
  }

  /**
   * A server subclasses this and overrides the handlers it supports, and because bindService is
   * final, the routing can't be changed.
   */
  public static abstract class ContextFilterImplBase implements io.grpc.BindableService {

    public void setSubjectsOfInterest(eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse> responseObserver) {
      // Unless a subclass overrides it, the request is ignored and the observer is completed with
      // the UNIMPLEMENTED status.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetSubjectsOfInterestMethod(), responseObserver);
    }

    public void getSubjectsOfInterest(eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse> responseObserver) {
      // The default GetSubjectsOfInterest handler likewise reports UNIMPLEMENTED and reads nothing
      // from the request.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetSubjectsOfInterestMethod(), responseObserver);
    }

    public void clearFilter(eu.ralvivo.seacow.Seacow.ClearFilterRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.ClearFilterResponse> responseObserver) {
      // The default ClearFilter handler also answers UNIMPLEMENTED until a subclass overrides it.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getClearFilterMethod(), responseObserver);
    }

    /**
     * Each descriptor is paired with a MethodHandlers that carries the matching METHODID, and that
     * id must select the handler whose types match the descriptor, or the casts in invoke would
     * fail.
     */
    @Override public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getSetSubjectsOfInterestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest,
                eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse>(
                  this, METHODID_SET_SUBJECTS_OF_INTEREST)))
          .addMethod(
            getGetSubjectsOfInterestMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest,
                eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse>(
                  this, METHODID_GET_SUBJECTS_OF_INTEREST)))
          .addMethod(
            getClearFilterMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                eu.ralvivo.seacow.Seacow.ClearFilterRequest,
                eu.ralvivo.seacow.Seacow.ClearFilterResponse>(
                  this, METHODID_CLEAR_FILTER)))
          .build();
    }
  }

  /**
   * This stub holds an immutable Channel and CallOptions pair, and AbstractStub's with-methods
   * return new copies through build rather than changing this one.
   */
  public static final class ContextFilterStub extends io.grpc.stub.AbstractStub<ContextFilterStub> {
    /**
     * Only newStub uses this constructor, so callers can't bypass the factory.
     */
    private ContextFilterStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextFilterStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this to make the copy when an option changes, so it must return the same
     * stub type with the new options.
     */
    @Override
    protected ContextFilterStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextFilterStub(channel, callOptions);
    }

    public void setSubjectsOfInterest(eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse> responseObserver) {
      // The call starts and returns at once, and the single response or the error arrives later on
      // responseObserver.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetSubjectsOfInterestMethod(), getCallOptions()), request, responseObserver);
    }

    public void getSubjectsOfInterest(eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse> responseObserver) {
      // It asks the channel for a new call using the stub's current CallOptions, so any deadline
      // set on this stub copy applies to it.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetSubjectsOfInterestMethod(), getCallOptions()), request, responseObserver);
    }

    public void clearFilter(eu.ralvivo.seacow.Seacow.ClearFilterRequest request,
        io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.ClearFilterResponse> responseObserver) {
      // ClearFilter is sent the same non-blocking way, and its result goes only to the observer.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getClearFilterMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * This stub's methods hold the calling thread until the single response arrives.
   */
  public static final class ContextFilterBlockingStub extends io.grpc.stub.AbstractStub<ContextFilterBlockingStub> {
    private ContextFilterBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextFilterBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ContextFilterBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      // It rebuilds a blocking stub with the changed options, keeping the type that the
      // with-methods return.
      return new ContextFilterBlockingStub(channel, callOptions);
    }

    public eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse setSubjectsOfInterest(eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest request) {
      // It returns the response directly, and a failed call surfaces as a thrown
      // StatusRuntimeException instead of a return value.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetSubjectsOfInterestMethod(), getCallOptions(), request);
    }

    public eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse getSubjectsOfInterest(eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest request) {
      // It blocks for GetSubjectsOfInterest, and the deadline comes from the stub's CallOptions.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetSubjectsOfInterestMethod(), getCallOptions(), request);
    }

    public eu.ralvivo.seacow.Seacow.ClearFilterResponse clearFilter(eu.ralvivo.seacow.Seacow.ClearFilterRequest request) {
      // It blocks for ClearFilter, passing the channel and descriptor to ClientCalls, which
      // creates the call itself.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getClearFilterMethod(), getCallOptions(), request);
    }
  }

  /**
   * Each method returns a Guava ListenableFuture, which lets callers attach callbacks or compose
   * results instead of blocking.
   */
  public static final class ContextFilterFutureStub extends io.grpc.stub.AbstractStub<ContextFilterFutureStub> {
    private ContextFilterFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextFilterFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected ContextFilterFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextFilterFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse> setSubjectsOfInterest(
        eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest request) {
      // The future completes with the response or fails with the call's error status, and the
      // method itself returns without waiting.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetSubjectsOfInterestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse> getSubjectsOfInterest(
        eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest request) {
      // The future for GetSubjectsOfInterest is created the same way, from a new call on this
      // stub's channel and options.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetSubjectsOfInterestMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<eu.ralvivo.seacow.Seacow.ClearFilterResponse> clearFilter(
        eu.ralvivo.seacow.Seacow.ClearFilterRequest request) {
      // The ClearFilter future is created the same way.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getClearFilterMethod(), getCallOptions()), request);
    }
  }

  /**
   * The ids 0, 1 and 2 only need to be distinct and to match the cases in MethodHandlers.invoke.
   */
  private static final int METHODID_SET_SUBJECTS_OF_INTEREST = 0;
  private static final int METHODID_GET_SUBJECTS_OF_INTEREST = 1;
  private static final int METHODID_CLEAR_FILTER = 2;

  /**
   * One class implements all four server call shapes, but bindService registers it only through
   * asyncUnaryCall, so only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * This is the subclass instance that bindService was called on, and it receives every call
     * routed through here.
     */
    private final ContextFilterImplBase serviceImpl;
    /**
     * The id is fixed when bindService creates the handler and decides which service method invoke
     * calls.
     */
    private final int methodId;

    MethodHandlers(ContextFilterImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // The unchecked casts rely on bindService pairing each id with the descriptor whose request
      // and response types match that case.
      switch (methodId) {
        case METHODID_SET_SUBJECTS_OF_INTEREST:
          serviceImpl.setSubjectsOfInterest((eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestRequest) request,
              (io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.SetSubjectsOfInterestResponse>) responseObserver);
          break;
        case METHODID_GET_SUBJECTS_OF_INTEREST:
          serviceImpl.getSubjectsOfInterest((eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestRequest) request,
              (io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.GetSubjectsOfInterestResponse>) responseObserver);
          break;
        case METHODID_CLEAR_FILTER:
          serviceImpl.clearFilter((eu.ralvivo.seacow.Seacow.ClearFilterRequest) request,
              (io.grpc.stub.StreamObserver<eu.ralvivo.seacow.Seacow.ClearFilterResponse>) responseObserver);
          break;
        default:
          // Ids come only from the three constants, so this branch is reached only if a new id is
          // added without a case.
          throw new AssertionError();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // All three methods are unary and none is registered as streaming, so this stream-based
      // invoke has no cases and always throws.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * This provides the protobuf schema that reflection-style tools read, taking the file descriptor
   * from the Seacow class and the service from it by name.
   */
  private static abstract class ContextFilterBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ContextFilterBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return eu.ralvivo.seacow.Seacow.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup uses the proto-level service name "ContextFilter" without its package, and
      // protobuf returns null if no service of that name exists.
      return getFileDescriptor().findServiceByName("ContextFilter");
    }
  }

  /**
   * This supplier is attached to the ServiceDescriptor as a whole and adds nothing to the base
   * lookups.
   */
  private static final class ContextFilterFileDescriptorSupplier
      extends ContextFilterBaseDescriptorSupplier {
    ContextFilterFileDescriptorSupplier() {}
  }

  private static final class ContextFilterMethodDescriptorSupplier
      extends ContextFilterBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * The name must equal the proto method name, because getMethodDescriptor looks it up verbatim.
     */
    private final String methodName;

    ContextFilterMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // It resolves the method within the ContextFilter service on each call and does not cache
      // it.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * It stays null until the first getServiceDescriptor call, and then it is set once and reused.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // The field is read into a local once, so the null check and the return use the same value.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (ContextFilterGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // The method getters called here take the same class monitor again, which is allowed
          // because Java monitors are reentrant, and the service receives the same descriptor
          // instances the stubs use.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ContextFilterFileDescriptorSupplier())
              .addMethod(getSetSubjectsOfInterestMethod())
              .addMethod(getGetSubjectsOfInterestMethod())
              .addMethod(getClearFilterMethod())
              .build();
        }
      }
    }
    // Every caller, including each bindService, receives this single shared ServiceDescriptor.
    return result;
  }
}
