/*
 * Provides client and server plumbing for a four-method unary gRPC service named seacow.Registry.
 * Each method descriptor is built lazily and cached. It pairs the full method name with protobuf
 * marshallers for that method's request and response messages. Three stub kinds (callback,
 * blocking and ListenableFuture) turn a local call into a channel call through those descriptors.
 * On the server, RegistryImplBase binds subclass overrides to the same descriptors via
 * MethodHandlers, which dispatches on an integer id. getServiceDescriptor gathers all four
 * descriptors, and bindService checks against it, so names, ids and descriptors must stay in step;
 * no call order is required because each descriptor builds itself on first use.
 */
package eu.ralvivo.seacow;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;
import static io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall;

public final class RegistryGrpc {

  /**
   * Every member is static, so an instance is never needed and construction is blocked.
   */
  private RegistryGrpc() {}

  /**
   * Joined with a method name this gives full names such as "seacow.Registry/ComponentByID" for
   * the annotations. The builders pass the same text as a literal to generateFullMethodName rather
   * than using this constant, so a rename must change both.
   */
  public static final String SERVICE_NAME = "seacow.Registry";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<Seacow.ComponentByIDRequest,
      Seacow.ComponentByIDResponse> getComponentByIDMethod;

  /**
   * The annotation repeats, as compile-time constants, the name, message types and unary kind that
   * the builder below sets at run time; the two must agree.
   */
  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "ComponentByID",
      requestType = Seacow.ComponentByIDRequest.class,
      responseType = Seacow.ComponentByIDResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.ComponentByIDRequest,
      Seacow.ComponentByIDResponse> getComponentByIDMethod() {
    io.grpc.MethodDescriptor<Seacow.ComponentByIDRequest, Seacow.ComponentByIDResponse> getComponentByIDMethod;
    // The volatile field is read once into a local, so the common path takes no lock. Because the
    // field is volatile, a thread that sees it non-null also sees the fully built descriptor.
    if ((getComponentByIDMethod = RegistryGrpc.getComponentByIDMethod) == null) {
      synchronized (RegistryGrpc.class) {
        // The check is repeated under the class lock because another thread may have built the
        // descriptor between the first check and taking the lock. Without it two descriptors could
        // be built, and callers could hold different instances.
        if ((getComponentByIDMethod = RegistryGrpc.getComponentByIDMethod) == null) {
          // Each marshaller uses its message's default instance as the prototype for parsing
          // bytes. The schema supplier lets reflection tools resolve the protobuf method by the
          // name "ComponentByID", which must match the method name in the protobuf file.
          RegistryGrpc.getComponentByIDMethod = getComponentByIDMethod = 
              io.grpc.MethodDescriptor.<Seacow.ComponentByIDRequest, Seacow.ComponentByIDResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "seacow.Registry", "ComponentByID"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.ComponentByIDRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.ComponentByIDResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new RegistryMethodDescriptorSupplier("ComponentByID"))
                  .build();
          }
        }
     }
     // The local is returned rather than the field, which avoids a second volatile read.
     return getComponentByIDMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Seacow.LocateByTagRequest,
      Seacow.LocateByTagResponse> getLocateByTagMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "LocateByTag",
      requestType = Seacow.LocateByTagRequest.class,
      responseType = Seacow.LocateByTagResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.LocateByTagRequest,
      Seacow.LocateByTagResponse> getLocateByTagMethod() {
    io.grpc.MethodDescriptor<Seacow.LocateByTagRequest, Seacow.LocateByTagResponse> getLocateByTagMethod;
    // LocateByTag uses the same lazy, lock-checked construction as getComponentByIDMethod.
    if ((getLocateByTagMethod = RegistryGrpc.getLocateByTagMethod) == null) {
      synchronized (RegistryGrpc.class) {
        if ((getLocateByTagMethod = RegistryGrpc.getLocateByTagMethod) == null) {
          RegistryGrpc.getLocateByTagMethod = getLocateByTagMethod = 
              io.grpc.MethodDescriptor.<Seacow.LocateByTagRequest, Seacow.LocateByTagResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "seacow.Registry", "LocateByTag"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.LocateByTagRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.LocateByTagResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new RegistryMethodDescriptorSupplier("LocateByTag"))
                  .build();
          }
        }
     }
     return getLocateByTagMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Seacow.OfTypeRequest,
      Seacow.OfTypeResponse> getOfTypeMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "OfType",
      requestType = Seacow.OfTypeRequest.class,
      responseType = Seacow.OfTypeResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.OfTypeRequest,
      Seacow.OfTypeResponse> getOfTypeMethod() {
    io.grpc.MethodDescriptor<Seacow.OfTypeRequest, Seacow.OfTypeResponse> getOfTypeMethod;
    // OfType uses the same lazy, lock-checked construction, and its name must match the protobuf
    // method for the schema lookup to succeed.
    if ((getOfTypeMethod = RegistryGrpc.getOfTypeMethod) == null) {
      synchronized (RegistryGrpc.class) {
        if ((getOfTypeMethod = RegistryGrpc.getOfTypeMethod) == null) {
          RegistryGrpc.getOfTypeMethod = getOfTypeMethod = 
              io.grpc.MethodDescriptor.<Seacow.OfTypeRequest, Seacow.OfTypeResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "seacow.Registry", "OfType"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.OfTypeRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.OfTypeResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new RegistryMethodDescriptorSupplier("OfType"))
                  .build();
          }
        }
     }
     return getOfTypeMethod;
  }

  private static volatile io.grpc.MethodDescriptor<Seacow.LocalActionsRequest,
      Seacow.LocalActionsResponse> getLocalActionsMethod;

  @io.grpc.stub.annotations.RpcMethod(
      fullMethodName = SERVICE_NAME + '/' + "LocalActions",
      requestType = Seacow.LocalActionsRequest.class,
      responseType = Seacow.LocalActionsResponse.class,
      methodType = io.grpc.MethodDescriptor.MethodType.UNARY)
  public static io.grpc.MethodDescriptor<Seacow.LocalActionsRequest,
      Seacow.LocalActionsResponse> getLocalActionsMethod() {
    io.grpc.MethodDescriptor<Seacow.LocalActionsRequest, Seacow.LocalActionsResponse> getLocalActionsMethod;
    // LocalActions uses the same lazy, lock-checked construction as the other three getters.
    if ((getLocalActionsMethod = RegistryGrpc.getLocalActionsMethod) == null) {
      synchronized (RegistryGrpc.class) {
        if ((getLocalActionsMethod = RegistryGrpc.getLocalActionsMethod) == null) {
          RegistryGrpc.getLocalActionsMethod = getLocalActionsMethod = 
              io.grpc.MethodDescriptor.<Seacow.LocalActionsRequest, Seacow.LocalActionsResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(
                  "seacow.Registry", "LocalActions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.LocalActionsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  Seacow.LocalActionsResponse.getDefaultInstance()))
                  .setSchemaDescriptor(new RegistryMethodDescriptorSupplier("LocalActions"))
                  .build();
          }
        }
     }
     return getLocalActionsMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static RegistryStub newStub(io.grpc.Channel channel) {
    // Each call wraps the channel in a new stub with default call options. Options such as a
    // deadline are added later through AbstractStub's with-methods, which return copies made by
    // build.
    return new RegistryStub(channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static RegistryBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    return new RegistryBlockingStub(channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static RegistryFutureStub newFutureStub(
      io.grpc.Channel channel) {
    return new RegistryFutureStub(channel);
  }

  /**
   * Subclasses override only the handlers they support. Any handler left as is answers the client
   * with UNIMPLEMENTED status through asyncUnimplementedUnaryCall and never throws.
   */
  public static abstract class RegistryImplBase implements io.grpc.BindableService {

    public void componentByID(Seacow.ComponentByIDRequest request,
        io.grpc.stub.StreamObserver<Seacow.ComponentByIDResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getComponentByIDMethod(), responseObserver);
    }

    public void locateByTag(Seacow.LocateByTagRequest request,
        io.grpc.stub.StreamObserver<Seacow.LocateByTagResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getLocateByTagMethod(), responseObserver);
    }

    public void ofType(Seacow.OfTypeRequest request,
        io.grpc.stub.StreamObserver<Seacow.OfTypeResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getOfTypeMethod(), responseObserver);
    }

    public void localActions(Seacow.LocalActionsRequest request,
        io.grpc.stub.StreamObserver<Seacow.LocalActionsResponse> responseObserver) {
      asyncUnimplementedUnaryCall(getLocalActionsMethod(), responseObserver);
    }

    @Override
    public final io.grpc.ServerServiceDefinition bindService() {
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getComponentByIDMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Seacow.ComponentByIDRequest,
                Seacow.ComponentByIDResponse>(
                  this, METHODID_COMPONENT_BY_ID)))
          .addMethod(
            getLocateByTagMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Seacow.LocateByTagRequest,
                Seacow.LocateByTagResponse>(
                  this, METHODID_LOCATE_BY_TAG)))
          .addMethod(
            getOfTypeMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Seacow.OfTypeRequest,
                Seacow.OfTypeResponse>(
                  this, METHODID_OF_TYPE)))
          .addMethod(
            getLocalActionsMethod(),
            asyncUnaryCall(
              new MethodHandlers<
                Seacow.LocalActionsRequest,
                Seacow.LocalActionsResponse>(
                  this, METHODID_LOCAL_ACTIONS)))
          .build();
    }
  }

  /**
   * This callback-style stub returns at once; results reach the caller's StreamObserver.
   */
  public static final class RegistryStub extends io.grpc.stub.AbstractStub<RegistryStub> {
    private RegistryStub(io.grpc.Channel channel) {
      super(channel);
    }

    private RegistryStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this when copying the stub with new call options, so the copy keeps this
     * subclass type and its methods.
     */
    @Override
    protected RegistryStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RegistryStub(channel, callOptions);
    }

    public void componentByID(Seacow.ComponentByIDRequest request,
        io.grpc.stub.StreamObserver<Seacow.ComponentByIDResponse> responseObserver) {
      // A fresh ClientCall is created for each invocation. asyncUnaryCall sends the single
      // request, then delivers one onNext followed by onCompleted, or a single onError, to the
      // observer.
      asyncUnaryCall(
          getChannel().newCall(getComponentByIDMethod(), getCallOptions()), request, responseObserver);
    }

    public void locateByTag(Seacow.LocateByTagRequest request,
        io.grpc.stub.StreamObserver<Seacow.LocateByTagResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getLocateByTagMethod(), getCallOptions()), request, responseObserver);
    }

    public void ofType(Seacow.OfTypeRequest request,
        io.grpc.stub.StreamObserver<Seacow.OfTypeResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getOfTypeMethod(), getCallOptions()), request, responseObserver);
    }

    public void localActions(Seacow.LocalActionsRequest request,
        io.grpc.stub.StreamObserver<Seacow.LocalActionsResponse> responseObserver) {
      asyncUnaryCall(
          getChannel().newCall(getLocalActionsMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * This stub's methods block the calling thread until the server replies.
   */
  public static final class RegistryBlockingStub extends io.grpc.stub.AbstractStub<RegistryBlockingStub> {
    private RegistryBlockingStub(io.grpc.Channel channel) {
      super(channel);
    }

    private RegistryBlockingStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected RegistryBlockingStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RegistryBlockingStub(channel, callOptions);
    }

    public Seacow.ComponentByIDResponse componentByID(Seacow.ComponentByIDRequest request) {
      // blockingUnaryCall waits for the one response and returns it. A failed call surfaces as a
      // StatusRuntimeException thrown to the caller.
      return blockingUnaryCall(
          getChannel(), getComponentByIDMethod(), getCallOptions(), request);
    }

    public Seacow.LocateByTagResponse locateByTag(Seacow.LocateByTagRequest request) {
      return blockingUnaryCall(
          getChannel(), getLocateByTagMethod(), getCallOptions(), request);
    }

    public Seacow.OfTypeResponse ofType(Seacow.OfTypeRequest request) {
      return blockingUnaryCall(
          getChannel(), getOfTypeMethod(), getCallOptions(), request);
    }

    public Seacow.LocalActionsResponse localActions(Seacow.LocalActionsRequest request) {
      return blockingUnaryCall(
          getChannel(), getLocalActionsMethod(), getCallOptions(), request);
    }
  }

  /**
   * This stub's methods return a ListenableFuture at once instead of blocking or taking an
   * observer.
   */
  public static final class RegistryFutureStub extends io.grpc.stub.AbstractStub<RegistryFutureStub> {
    private RegistryFutureStub(io.grpc.Channel channel) {
      super(channel);
    }

    private RegistryFutureStub(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    @Override
    protected RegistryFutureStub build(io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new RegistryFutureStub(channel, callOptions);
    }

    public com.google.common.util.concurrent.ListenableFuture<Seacow.ComponentByIDResponse> componentByID(
        Seacow.ComponentByIDRequest request) {
      // The future completes with the response or fails with the call's status exception, and
      // cancelling the future cancels the call.
      return futureUnaryCall(
          getChannel().newCall(getComponentByIDMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Seacow.LocateByTagResponse> locateByTag(
        Seacow.LocateByTagRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getLocateByTagMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Seacow.OfTypeResponse> ofType(
        Seacow.OfTypeRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getOfTypeMethod(), getCallOptions()), request);
    }

    public com.google.common.util.concurrent.ListenableFuture<Seacow.LocalActionsResponse> localActions(
        Seacow.LocalActionsRequest request) {
      return futureUnaryCall(
          getChannel().newCall(getLocalActionsMethod(), getCallOptions()), request);
    }
  }

  /**
   * These ids join bindService to MethodHandlers.invoke. Each must be unique and have a matching
   * case in the switch, or a call ends in AssertionError.
   */
  private static final int METHODID_COMPONENT_BY_ID = 0;
  private static final int METHODID_LOCATE_BY_TAG = 1;
  private static final int METHODID_OF_TYPE = 2;
  private static final int METHODID_LOCAL_ACTIONS = 3;

  /**
   * One handler class implements all four call shapes so a single type can be registered for any
   * kind of method. In this service only the unary invoke is reached.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * Calls are forwarded to this implementation, which is shared by every handler that
     * bindService creates for it.
     */
    private final RegistryImplBase serviceImpl;
    private final int methodId;

    MethodHandlers(RegistryImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * The unchecked casts hold because bindService pairs each id only with the descriptor whose
     * message types match that case.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        case METHODID_COMPONENT_BY_ID:
          serviceImpl.componentByID((Seacow.ComponentByIDRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.ComponentByIDResponse>) responseObserver);
          break;
        case METHODID_LOCATE_BY_TAG:
          serviceImpl.locateByTag((Seacow.LocateByTagRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.LocateByTagResponse>) responseObserver);
          break;
        case METHODID_OF_TYPE:
          serviceImpl.ofType((Seacow.OfTypeRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.OfTypeResponse>) responseObserver);
          break;
        case METHODID_LOCAL_ACTIONS:
          serviceImpl.localActions((Seacow.LocalActionsRequest) request,
              (io.grpc.stub.StreamObserver<Seacow.LocalActionsResponse>) responseObserver);
          break;
        // An id with no case means the constants and the switch have drifted apart.
        default:
          throw new AssertionError();
      }
    }

    /**
     * bindService registers handlers only through asyncUnaryCall, so this streaming entry has no
     * case and every id falls to the AssertionError.
     */
    @Override
    @SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Gives gRPC reflection access to the protobuf descriptors that Seacow exposes.
   */
  private static abstract class RegistryBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    RegistryBaseDescriptorSupplier() {}

    @Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return Seacow.getDescriptor();
    }

    @Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      // The lookup uses the short name "Registry", because it searches inside the file's own
      // package. It yields null if the file declares no such service.
      return getFileDescriptor().findServiceByName("Registry");
    }
  }

  /**
   * This supplier is attached at service level in getServiceDescriptor and adds nothing beyond the
   * base lookups.
   */
  private static final class RegistryFileDescriptorSupplier
      extends RegistryBaseDescriptorSupplier {
    RegistryFileDescriptorSupplier() {}
  }

  /**
   * One supplier is made per method descriptor. It adds a lookup of that method within the
   * Registry service.
   */
  private static final class RegistryMethodDescriptorSupplier
      extends RegistryBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    private final String methodName;

    RegistryMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    @Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      // This returns null when methodName does not match a method of the service, so the names
      // passed in the builders must follow the protobuf file exactly.
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }

  /**
   * This field caches the descriptor that groups all four methods, and it is filled once under the
   * class lock.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // This uses the same one-volatile-read, check-lock-recheck pattern as the method getters.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    if (result == null) {
      synchronized (RegistryGrpc.class) {
          result = serviceDescriptor;
        if (result == null) {
          // The four getters called here lock on the same class object. Java monitors are
          // reentrant, so the thread already holding the lock can enter them without deadlock.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new RegistryFileDescriptorSupplier())
              .addMethod(getComponentByIDMethod())
              .addMethod(getLocateByTagMethod())
              .addMethod(getOfTypeMethod())
              .addMethod(getLocalActionsMethod())
              .build();
        }
      }
    }
    // The result is never null, since it is either the cached descriptor or the one just built.
    return result;
  }
}
