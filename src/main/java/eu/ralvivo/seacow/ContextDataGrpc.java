/*
 * Declares the gRPC binding for the service "seacow.ContextData" and its four unary calls:
 * GetItemNames, DeleteItems, SetItemValues and GetItemValues. Each call's MethodDescriptor is
 * built once, on first use, behind double-checked locking, and then cached in a volatile static
 * field. Client code gets an async, a blocking or a future stub from a Channel, and each stub
 * sends requests through those cached descriptors. On the server, a subclass of
 * ContextDataImplBase overrides the calls it supports. Its bindService pairs each descriptor with
 * a MethodHandlers instance, which routes an incoming request to the right override by an integer
 * method id.
 */
package eu.ralvivo.seacow;

/**
 * Static holder only: it has no instance state, and all shared state lives in the lazily filled
 * volatile descriptor fields below.
 */
public final class ContextDataGrpc {

  /**
   * The private constructor keeps callers from creating instances; everything is reached through
   * static members.
   */
  private ContextDataGrpc() {}

  /**
   * Prefix for every full method name, so GetItemNames is addressed as
   * "seacow.ContextData/GetItemNames"; it also names the ServiceDescriptor built at the bottom of
   * the class.
   */
  public static final String SERVICE_NAME = "seacow.ContextData";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Seacow.GetItemNamesRequest,
      Seacow.GetItemNamesResponse> getGetItemNamesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetItemNames",
      requestType = Seacow.GetItemNamesRequest.class,
      responseType = Seacow.GetItemNamesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.GetItemNamesRequest,
      Seacow.GetItemNamesResponse> getGetItemNamesMethod() {
    // The volatile field is copied into a local so that, once the descriptor exists, the fast path
    // reads the field only once and takes no lock.
    io.grpc.MethodDescriptor<Seacow.GetItemNamesRequest, Seacow.GetItemNamesResponse> getGetItemNamesMethod;
    // Double-checked locking: the first check skips the class lock when the descriptor is already
    // cached, so only the first callers pay for synchronization.
    if ((getGetItemNamesMethod = ContextDataGrpc.getGetItemNamesMethod) == null) {
      synchronized (ContextDataGrpc.class) {
        // Checked again under the lock because another thread may have built and stored the
        // descriptor while this one waited; without the re-check a second, different descriptor
        // object would replace the first.
        if ((getGetItemNamesMethod = ContextDataGrpc.getGetItemNamesMethod) == null) {
          // The descriptor is fully built before the volatile write, so other threads never see a
          // half-built one. Its marshallers parse from the default protobuf instances, and its
          // schema supplier resolves the proto method named "GetItemNames", which must match the
          // proto file.
          ContextDataGrpc.getGetItemNamesMethod = getGetItemNamesMethod = 
              io.grpc.MethodDescriptor.<Seacow.GetItemNamesRequest, Seacow.GetItemNamesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetItemNames"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.GetItemNamesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.GetItemNamesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextDataMethodDescriptorSupplier("GetItemNames"))
              .build();
        }
      }
    }
    // Returns either the cached descriptor or the one just built; callers get the same object from
    // then on.
    return getGetItemNamesMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Seacow.DeleteItemsRequest,
      Seacow.DeleteItemsResponse> getDeleteItemsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "DeleteItems",
      requestType = Seacow.DeleteItemsRequest.class,
      responseType = Seacow.DeleteItemsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.DeleteItemsRequest,
      Seacow.DeleteItemsResponse> getDeleteItemsMethod() {
    // Same lazy, locked, build-once pattern as getGetItemNamesMethod, here for DeleteItems and its
    // request and response types.
    io.grpc.MethodDescriptor<Seacow.DeleteItemsRequest, Seacow.DeleteItemsResponse> getDeleteItemsMethod;
    if ((getDeleteItemsMethod = ContextDataGrpc.getDeleteItemsMethod) == null) {
      synchronized (ContextDataGrpc.class) {
        if ((getDeleteItemsMethod = ContextDataGrpc.getDeleteItemsMethod) == null) {
          ContextDataGrpc.getDeleteItemsMethod = getDeleteItemsMethod = 
              io.grpc.MethodDescriptor.<Seacow.DeleteItemsRequest, Seacow.DeleteItemsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "DeleteItems"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.DeleteItemsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.DeleteItemsResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextDataMethodDescriptorSupplier("DeleteItems"))
              .build();
        }
      }
    }
    // Returns the single cached DeleteItems descriptor.
    return getDeleteItemsMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Seacow.SetItemValuesRequest,
      Seacow.SetItemValuesResponse> getSetItemValuesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "SetItemValues",
      requestType = Seacow.SetItemValuesRequest.class,
      responseType = Seacow.SetItemValuesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.SetItemValuesRequest,
      Seacow.SetItemValuesResponse> getSetItemValuesMethod() {
    // Same build-once pattern for SetItemValues; the string "SetItemValues" passed to the schema
    // supplier must match the method name in the proto service.
    io.grpc.MethodDescriptor<Seacow.SetItemValuesRequest, Seacow.SetItemValuesResponse> getSetItemValuesMethod;
    if ((getSetItemValuesMethod = ContextDataGrpc.getSetItemValuesMethod) == null) {
      synchronized (ContextDataGrpc.class) {
        if ((getSetItemValuesMethod = ContextDataGrpc.getSetItemValuesMethod) == null) {
          ContextDataGrpc.getSetItemValuesMethod = getSetItemValuesMethod = 
              io.grpc.MethodDescriptor.<Seacow.SetItemValuesRequest, Seacow.SetItemValuesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "SetItemValues"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.SetItemValuesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.SetItemValuesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextDataMethodDescriptorSupplier("SetItemValues"))
              .build();
        }
      }
    }
    // Returns the single cached SetItemValues descriptor.
    return getSetItemValuesMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Seacow.GetItemValuesRequest,
      Seacow.GetItemValuesResponse> getGetItemValuesMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "GetItemValues",
      requestType = Seacow.GetItemValuesRequest.class,
      responseType = Seacow.GetItemValuesResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.GetItemValuesRequest,
      Seacow.GetItemValuesResponse> getGetItemValuesMethod() {
    // Same build-once pattern for GetItemValues, using its own volatile field so the four
    // descriptors are created independently of each other.
    io.grpc.MethodDescriptor<Seacow.GetItemValuesRequest, Seacow.GetItemValuesResponse> getGetItemValuesMethod;
    if ((getGetItemValuesMethod = ContextDataGrpc.getGetItemValuesMethod) == null) {
      synchronized (ContextDataGrpc.class) {
        if ((getGetItemValuesMethod = ContextDataGrpc.getGetItemValuesMethod) == null) {
          ContextDataGrpc.getGetItemValuesMethod = getGetItemValuesMethod = 
              io.grpc.MethodDescriptor.<Seacow.GetItemValuesRequest, Seacow.GetItemValuesResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetItemValues"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.GetItemValuesRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.GetItemValuesResponse.getDefaultInstance()))
              .setSchemaDescriptor(new ContextDataMethodDescriptorSupplier("GetItemValues"))
              .build();
        }
      }
    }
    // Returns the single cached GetItemValues descriptor.
    return getGetItemValuesMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static ContextDataStub newStub(io.grpc.Channel channel) {
    // The async stub sends calls without blocking and delivers results to a StreamObserver.
    return new ContextDataStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static ContextDataBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // The blocking stub makes the calling thread wait for each response.
    return new ContextDataBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static ContextDataFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // The future stub returns a ListenableFuture per call, which completes when the response or
    // error arrives.
    return new ContextDataFutureStub(channel);
  }

  /**
   * Server-side base class: a subclass overrides only the calls it handles, and any call left
   * alone answers with an UNIMPLEMENTED status instead of failing to bind.
   */
  public static abstract class ContextDataImplBase implements io.grpc.BindableService {

    /**
     * <pre>
     * Get a list of all item names which have values stored in them.
     * </pre>
     */
    public void getItemNames(Seacow.GetItemNamesRequest request,
        io.grpc.stub.StreamObserver<Seacow.GetItemNamesResponse> responseObserver) {
      // Sends the UNIMPLEMENTED status to the observer; it is used for GetItemNames until a
      // subclass overrides this method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetItemNamesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Delete one or several key-value items.
     * </pre>
     */
    public void deleteItems(Seacow.DeleteItemsRequest request,
        io.grpc.stub.StreamObserver<Seacow.DeleteItemsResponse> responseObserver) {
      // Default for DeleteItems: the client receives UNIMPLEMENTED unless a subclass overrides
      // this method.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getDeleteItemsMethod(), responseObserver);
    }

    /**
     * Default for SetItemValues, which has no proto comment; like the others it replies
     * UNIMPLEMENTED until overridden.
     */
    public void setItemValues(Seacow.SetItemValuesRequest request,
        io.grpc.stub.StreamObserver<Seacow.SetItemValuesResponse> responseObserver) {
      // The descriptor getter passed here gives the status the correct full method name.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetItemValuesMethod(), responseObserver);
    }

    /**
     * <pre>
     * Return a list of key-value items and their values.
     * </pre>
     */
    public void getItemValues(Seacow.GetItemValuesRequest request,
        io.grpc.stub.StreamObserver<Seacow.GetItemValuesResponse> responseObserver) {
      // Default for GetItemValues: replies UNIMPLEMENTED until overridden.
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetItemValuesMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change the routing: a server registers this definition, and each
     * of the four calls is wired to a MethodHandlers that holds this instance and the call's
     * method id.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // Uses the same cached getters as getServiceDescriptor, so the method descriptors added here
      // are the same objects the service descriptor lists; each id must be paired with the
      // descriptor of matching types, or the casts in MethodHandlers.invoke would fail at runtime.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getGetItemNamesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Seacow.GetItemNamesRequest,
                Seacow.GetItemNamesResponse>(
                  this, METHODID_GET_ITEM_NAMES)))
          .addMethod(
            getDeleteItemsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Seacow.DeleteItemsRequest,
                Seacow.DeleteItemsResponse>(
                  this, METHODID_DELETE_ITEMS)))
          .addMethod(
            getSetItemValuesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Seacow.SetItemValuesRequest,
                Seacow.SetItemValuesResponse>(
                  this, METHODID_SET_ITEM_VALUES)))
          .addMethod(
            getGetItemValuesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                Seacow.GetItemValuesRequest,
                Seacow.GetItemValuesResponse>(
                  this, METHODID_GET_ITEM_VALUES)))
          .build();
    }
  }

  /**
   * Async client stub: each call returns at once, and the response or error reaches the caller's
   * StreamObserver on a gRPC thread.
   */
  public static final class ContextDataStub extends io.grpc.stub.AbstractStub<ContextDataStub> {
    /**
     * Starts with default CallOptions; instances come only from newStub or from build.
     */
    private ContextDataStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextDataStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when a with-style method (deadline, executor and so on) needs a copy
     * carrying new CallOptions; the copy uses the same channel.
     */
    @java.lang.Override
    protected ContextDataStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextDataStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get a list of all item names which have values stored in them.
     * </pre>
     */
    public void getItemNames(Seacow.GetItemNamesRequest request,
        io.grpc.stub.StreamObserver<Seacow.GetItemNamesResponse> responseObserver) {
      // Opens a new ClientCall on the channel with this stub's options for each request; the
      // observer then gets one onNext followed by onCompleted, or a single onError.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetItemNamesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Delete one or several key-value items.
     * </pre>
     */
    public void deleteItems(Seacow.DeleteItemsRequest request,
        io.grpc.stub.StreamObserver<Seacow.DeleteItemsResponse> responseObserver) {
      // Same non-blocking send for DeleteItems; each invocation is a separate call on the channel.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getDeleteItemsMethod(), getCallOptions()), request, responseObserver);
    }

    public void setItemValues(Seacow.SetItemValuesRequest request,
        io.grpc.stub.StreamObserver<Seacow.SetItemValuesResponse> responseObserver) {
      // Same non-blocking send for SetItemValues.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getSetItemValuesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * Return a list of key-value items and their values.
     * </pre>
     */
    public void getItemValues(Seacow.GetItemValuesRequest request,
        io.grpc.stub.StreamObserver<Seacow.GetItemValuesResponse> responseObserver) {
      // Same non-blocking send for GetItemValues.
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getGetItemValuesMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client stub: each method returns the response, or throws the call's failure as a
   * StatusRuntimeException.
   */
  public static final class ContextDataBlockingStub extends io.grpc.stub.AbstractStub<ContextDataBlockingStub> {
    private ContextDataBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextDataBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub make copies that keep the same channel but use new CallOptions.
     */
    @java.lang.Override
    protected ContextDataBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextDataBlockingStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get a list of all item names which have values stored in them.
     * </pre>
     */
    public Seacow.GetItemNamesResponse getItemNames(Seacow.GetItemNamesRequest request) {
      // blockingUnaryCall waits on the calling thread until the server answers, honouring any
      // deadline set in the CallOptions.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetItemNamesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Delete one or several key-value items.
     * </pre>
     */
    public Seacow.DeleteItemsResponse deleteItems(Seacow.DeleteItemsRequest request) {
      // Blocks until DeleteItems finishes and returns its response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getDeleteItemsMethod(), getCallOptions(), request);
    }

    public Seacow.SetItemValuesResponse setItemValues(Seacow.SetItemValuesRequest request) {
      // Blocks until SetItemValues finishes and returns its response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getSetItemValuesMethod(), getCallOptions(), request);
    }

    /**
     * <pre>
     * Return a list of key-value items and their values.
     * </pre>
     */
    public Seacow.GetItemValuesResponse getItemValues(Seacow.GetItemValuesRequest request) {
      // Blocks until GetItemValues finishes and returns its response.
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getGetItemValuesMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client stub: each method returns at once with a ListenableFuture, which fails
   * with the call's status on error.
   */
  public static final class ContextDataFutureStub extends io.grpc.stub.AbstractStub<ContextDataFutureStub> {
    private ContextDataFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private ContextDataFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Lets AbstractStub make copies with new CallOptions and the same channel.
     */
    @java.lang.Override
    protected ContextDataFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new ContextDataFutureStub(channel, callOptions);
    }

    /**
     * <pre>
     * Get a list of all item names which have values stored in them.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Seacow.GetItemNamesResponse> getItemNames(
        Seacow.GetItemNamesRequest request) {
      // futureUnaryCall starts the call right away; cancelling the returned future cancels the
      // underlying call.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetItemNamesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Delete one or several key-value items.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Seacow.DeleteItemsResponse> deleteItems(
        Seacow.DeleteItemsRequest request) {
      // Starts DeleteItems and returns a future of its response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getDeleteItemsMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Seacow.SetItemValuesResponse> setItemValues(
        Seacow.SetItemValuesRequest request) {
      // Starts SetItemValues and returns a future of its response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getSetItemValuesMethod(), getCallOptions()), request);
    }

    /**
     * <pre>
     * Return a list of key-value items and their values.
     * </pre>
     */
    public com.google.common.util.concurrent.ListenableFuture<Seacow.GetItemValuesResponse> getItemValues(
        Seacow.GetItemValuesRequest request) {
      // Starts GetItemValues and returns a future of its response.
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getGetItemValuesMethod(), getCallOptions()), request);
    }
  }

  /**
   * The method ids only link bindService to the switch in MethodHandlers.invoke, so they must stay
   * distinct and match one case each; the values 0 to 3 are never sent over the wire.
   */
  private static final int METHODID_GET_ITEM_NAMES = 0;
  private static final int METHODID_DELETE_ITEMS = 1;
  private static final int METHODID_SET_ITEM_VALUES = 2;
  private static final int METHODID_GET_ITEM_VALUES = 3;

  /**
   * One handler type serves every call: it implements all four ServerCalls handler interfaces, but
   * bindService registers it only through asyncUnaryCall, so only the unary invoke is used.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The user's service object whose overridden methods receive the calls.
     */
    private final ContextDataImplBase serviceImpl;
    /**
     * Chooses which of the four service methods invoke dispatches to; it is fixed per handler when
     * bindService runs.
     */
    private final int methodId;

    MethodHandlers(ContextDataImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary entry point, called by gRPC with the decoded request. The unchecked casts hold because
     * each id was bound together with the descriptor of the same request and response types.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        // For example, a handler built with id 0 receives GetItemNames requests and forwards them
        // to serviceImpl.getItemNames.
        case METHODID_GET_ITEM_NAMES:
          serviceImpl.getItemNames((Seacow.GetItemNamesRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.GetItemNamesResponse>) responseObserver);
          break;
        case METHODID_DELETE_ITEMS:
          serviceImpl.deleteItems((Seacow.DeleteItemsRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.DeleteItemsResponse>) responseObserver);
          break;
        case METHODID_SET_ITEM_VALUES:
          serviceImpl.setItemValues((Seacow.SetItemValuesRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.SetItemValuesResponse>) responseObserver);
          break;
        case METHODID_GET_ITEM_VALUES:
          serviceImpl.getItemValues((Seacow.GetItemValuesRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.GetItemValuesResponse>) responseObserver);
          break;
        // An id with no case means the ids and bindService are out of step; the AssertionError
        // makes that show up on the first call.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client- and bidi-streaming calls. This service defines no streaming calls,
     * so the switch has only a default, and any call here throws AssertionError.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC access to protobuf reflection data: the file descriptor comes from
   * Seacow.getDescriptor(), and the service is looked up in it by its short name.
   */
  private static abstract class ContextDataBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    ContextDataBaseDescriptorSupplier() {}

    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Seacow.getDescriptor();
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // Looks the service up by its short name "ContextData", not by SERVICE_NAME;
      // findServiceByName returns null if the proto file has no such service.
      return getFileDescriptor().findServiceByName("ContextData");
    }
  }

  /**
   * File-level supplier, attached to the ServiceDescriptor in getServiceDescriptor; it adds
   * nothing to the base class.
   */
  private static final class ContextDataFileDescriptorSupplier
      extends ContextDataBaseDescriptorSupplier {
    ContextDataFileDescriptorSupplier() {}
  }

  /**
   * Method-level supplier, attached to each MethodDescriptor; it stores the short proto method
   * name used for the lookup.
   */
  private static final class ContextDataMethodDescriptorSupplier
      extends ContextDataBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    ContextDataMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // Resolves the method within the service on each call; the name passed at construction must
      // equal the proto method name, otherwise findMethodByName returns null.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * Cache for the service descriptor, filled once by getServiceDescriptor.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the ServiceDescriptor lazily with the same double-checked locking. It calls the four
   * method getters while holding the class lock; this cannot deadlock because a Java monitor can
   * be re-entered by the thread that holds it.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Fast path: once the descriptor is cached, no lock is taken.
    if (result == null) {
      synchronized (ContextDataGrpc.class) {
        result = serviceDescriptor;
        if (result == null) {
          // Lists each of the four cached method descriptors under SERVICE_NAME. A new call must
          // be added here, in bindService, and in the id constants with their switch cases.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new ContextDataFileDescriptorSupplier())
              .addMethod(getGetItemNamesMethod())
              .addMethod(getDeleteItemsMethod())
              .addMethod(getSetItemValuesMethod())
              .addMethod(getGetItemValuesMethod())
              .build();
        }
      }
    }
    // Returns the cached or newly built descriptor, which bindService also uses.
    return result;
  }
}
