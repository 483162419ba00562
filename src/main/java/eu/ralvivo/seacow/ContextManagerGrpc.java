/*
 * Defines the gRPC client and server bindings for the service seacow.ContextManager, which has
 * twelve unary calls and one bidirectional stream, each carrying Seacow request and response
 * messages. Static getters build one MethodDescriptor per call on first use and cache it in a
 * volatile field. getServiceDescriptor then gathers all thirteen into one ServiceDescriptor. On
 * the server side, a subclass of ContextManagerImplBase overrides the handlers, and bindService
 * sends every incoming call through a MethodHandlers object, whose integer id selects the matching
 * override. On the client side, three stub classes wrap a Channel and start calls with the same
 * cached descriptors: asynchronous with observers, blocking, or returning futures; only the
 * asynchronous one can open the stream.
 */
package eu.ralvivo.seacow;

import static io.grpc.MethodDescriptor.generateFullMethodName;
import static io.grpc.stub.ClientCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ClientCalls.asyncUnaryCall;
import static io.grpc.stub.ClientCalls.blockingUnaryCall;
import static io.grpc.stub.ClientCalls.futureUnaryCall;
import static io.grpc.stub.ServerCalls.asyncBidiStreamingCall;
import static io.grpc.stub.ServerCalls.asyncUnaryCall;

import com.google.protobuf.Descriptors;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.ServerServiceDefinition;
import io.grpc.ServiceDescriptor;
import io.grpc.protobuf.ProtoFileDescriptorSupplier;
import io.grpc.protobuf.ProtoMethodDescriptorSupplier;
import io.grpc.protobuf.ProtoServiceDescriptorSupplier;
import io.grpc.protobuf.ProtoUtils;

public final class ContextManagerGrpc {

    public static final String SERVICE_NAME = "seacow.ContextManager";
    /**
     * Integer ids that MethodHandlers switches on to choose which ContextManagerImplBase method to
     * call; ids 0 to 11 are the unary calls, handled by the two-argument invoke. Each value must
     * be unique, and the id that bindService passes for a method must be the one whose case calls
     * that method's handler.
     */
    private static final int METHODID_SET_ACTIVE = 0;
    private static final int METHODID_JOIN_COMMON_CONTEXT = 1;
    private static final int METHODID_LEAVE_COMMON_CONTEXT = 2;
    private static final int METHODID_START_CONTEXT_CHANGES = 3;
    private static final int METHODID_END_CONTEXT_CHANGES = 4;
    private static final int METHODID_UNDO_CONTEXT_CHANGES = 5;
    private static final int METHODID_PUBLISH_CHANGES_DECISION = 6;
    private static final int METHODID_SUSPEND_PARTICIPATION = 7;
    private static final int METHODID_RESUME_PARTICIPATION = 8;
    private static final int METHODID_MOST_RECENT_CONTEXT_COUPON = 9;
    private static final int METHODID_INSTANCE_INFORMATION = 10;
    private static final int METHODID_IMPLEMENTATION_INFORMATION = 11;
    /**
     * The only streaming id; it is handled only by the single-argument invoke, so pairing it with
     * asyncUnaryCall in bindService would send calls into the AssertionError default of the unary
     * switch.
     */
    private static final int METHODID_CONTEXT_PARTICIPANT_STREAM = 12;
    /**
     * Cached descriptors, one per RPC, each filled on first use by the getter of the same name.
     * They are volatile so that a descriptor written inside the class lock is seen fully built by
     * threads that read it without taking the lock.
     */
    private static volatile MethodDescriptor<Seacow.SetActiveRequest,
            Seacow.SetActiveResponse> getSetActiveMethod;
    private static volatile MethodDescriptor<Seacow.JoinCommonContextRequest,
            Seacow.JoinCommonContextResponse> getJoinCommonContextMethod;
    private static volatile MethodDescriptor<Seacow.LeaveCommonContextRequest,
            Seacow.LeaveCommonContextResponse> getLeaveCommonContextMethod;
    private static volatile MethodDescriptor<Seacow.StartContextChangesRequest,
            Seacow.StartContextChangesResponse> getStartContextChangesMethod;
    private static volatile MethodDescriptor<Seacow.EndContextChangesRequest,
            Seacow.EndContextChangesResponse> getEndContextChangesMethod;
    private static volatile MethodDescriptor<Seacow.UndoContextChangesRequest,
            Seacow.UndoContextChangesResponse> getUndoContextChangesMethod;
    private static volatile MethodDescriptor<Seacow.PublishChangesDecisionRequest,
            Seacow.PublishChangesDecisionResponse> getPublishChangesDecisionMethod;
    private static volatile MethodDescriptor<Seacow.SuspendParticipationRequest,
            Seacow.SuspendParticipationResponse> getSuspendParticipationMethod;
    private static volatile MethodDescriptor<Seacow.ResumeParticipationRequest,
            Seacow.ResumeParticipationResponse> getResumeParticipationMethod;
    private static volatile MethodDescriptor<Seacow.MostRecentContextCouponRequest,
            Seacow.MostRecentContextCouponResponse> getMostRecentContextCouponMethod;
    private static volatile MethodDescriptor<Seacow.InstanceInformationRequest,
            Seacow.InstanceInformationResponse> getInstanceInformationMethod;
    private static volatile MethodDescriptor<Seacow.ImplementationInformationRequest,
            Seacow.ImplementationInformationResponse> getImplementationInformationMethod;
    private static volatile MethodDescriptor<Seacow.ContextParticipantStreamRequest,
            Seacow.ContextParticipantStreamResponse> getContextParticipantStreamMethod;
    /**
     * Service-wide descriptor, null until the first call to getServiceDescriptor, which builds it
     * under the same class lock as the method descriptors.
     */
    private static volatile ServiceDescriptor serviceDescriptor;

    /**
     * Private, so the class is only a holder for static members and nested types and is never
     * instantiated.
     */
    private ContextManagerGrpc() {
    }

    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SetActive",
            requestType = Seacow.SetActiveRequest.class,
            responseType = Seacow.SetActiveResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.SetActiveRequest,
            Seacow.SetActiveResponse> getSetActiveMethod() {
        // Local copy, so the volatile field is read once on the fast path and the method returns
        // the exact value it checked instead of reading the field a second time.
        MethodDescriptor<Seacow.SetActiveRequest, Seacow.SetActiveResponse> getSetActiveMethod;
        // Fast path: once the field is set, the method returns without taking any lock.
        if ((getSetActiveMethod = ContextManagerGrpc.getSetActiveMethod) == null) {
            // Locks the class object, the same monitor used by every descriptor getter and by
            // getServiceDescriptor, so all lazy setup in this class runs one thread at a time.
            synchronized (ContextManagerGrpc.class) {
                // Second check inside the lock: another thread may have built and stored the
                // descriptor between the first check and acquiring the lock, and building again
                // would hand out two different instances.
                if ((getSetActiveMethod = ContextManagerGrpc.getSetActiveMethod) == null) {
                    // Builds the descriptor and stores it in both the field and the local in one
                    // expression. generateFullMethodName joins service and method with a slash,
                    // giving seacow.ContextManager/SetActive as the path sent on the wire. Each
                    // marshaller comes from the message's default instance, whose parser decodes
                    // incoming bytes. The schema supplier lets reflection look up the protobuf
                    // method by the same short name, and the call is flagged to be sampled for
                    // local tracing.
                    ContextManagerGrpc.getSetActiveMethod = getSetActiveMethod =
                            MethodDescriptor.<Seacow.SetActiveRequest, Seacow.SetActiveResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "SetActive"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.SetActiveRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.SetActiveResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("SetActive"))
                                    .build();
                }
            }
        }
        // Returns the local, which holds either the value read on the fast path or the one just
        // built, so the result is never null.
        return getSetActiveMethod;
    }

    /**
     * Same lazy, locked construction as getSetActiveMethod, for the unary JoinCommonContext call
     * with wire path seacow.ContextManager/JoinCommonContext. The short name appears three times:
     * in the annotation, in generateFullMethodName and in the descriptor supplier. All three must
     * match the method name declared in the Seacow proto file.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "JoinCommonContext",
            requestType = Seacow.JoinCommonContextRequest.class,
            responseType = Seacow.JoinCommonContextResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.JoinCommonContextRequest,
            Seacow.JoinCommonContextResponse> getJoinCommonContextMethod() {
        // Holds the value that was checked, so a concurrent store to the field cannot change what
        // this call returns.
        MethodDescriptor<Seacow.JoinCommonContextRequest, Seacow.JoinCommonContextResponse> getJoinCommonContextMethod;
        if ((getJoinCommonContextMethod = ContextManagerGrpc.getJoinCommonContextMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getJoinCommonContextMethod = ContextManagerGrpc.getJoinCommonContextMethod) == null) {
                    ContextManagerGrpc.getJoinCommonContextMethod = getJoinCommonContextMethod =
                            MethodDescriptor.<Seacow.JoinCommonContextRequest, Seacow.JoinCommonContextResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "JoinCommonContext"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.JoinCommonContextRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.JoinCommonContextResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("JoinCommonContext"))
                                    .build();
                }
            }
        }
        return getJoinCommonContextMethod;
    }

    /**
     * Builds and caches the unary LeaveCommonContext descriptor, which marshals
     * LeaveCommonContextRequest and LeaveCommonContextResponse. The first caller pays for
     * construction under the class lock, and later callers read the volatile field only.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "LeaveCommonContext",
            requestType = Seacow.LeaveCommonContextRequest.class,
            responseType = Seacow.LeaveCommonContextResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.LeaveCommonContextRequest,
            Seacow.LeaveCommonContextResponse> getLeaveCommonContextMethod() {
        MethodDescriptor<Seacow.LeaveCommonContextRequest, Seacow.LeaveCommonContextResponse> getLeaveCommonContextMethod;
        if ((getLeaveCommonContextMethod = ContextManagerGrpc.getLeaveCommonContextMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                // Rechecked under the lock; without it, two threads that both saw null before
                // locking would each build and publish a separate descriptor.
                if ((getLeaveCommonContextMethod = ContextManagerGrpc.getLeaveCommonContextMethod) == null) {
                    ContextManagerGrpc.getLeaveCommonContextMethod = getLeaveCommonContextMethod =
                            MethodDescriptor.<Seacow.LeaveCommonContextRequest, Seacow.LeaveCommonContextResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "LeaveCommonContext"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.LeaveCommonContextRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.LeaveCommonContextResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("LeaveCommonContext"))
                                    .build();
                }
            }
        }
        return getLeaveCommonContextMethod;
    }

    /**
     * Descriptor for the unary StartContextChanges call, built once under the class lock. The same
     * instance is used by ContextManagerImplBase, bindService and all three client stubs, which
     * keeps server and clients on the path seacow.ContextManager/StartContextChanges.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "StartContextChanges",
            requestType = Seacow.StartContextChangesRequest.class,
            responseType = Seacow.StartContextChangesResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.StartContextChangesRequest,
            Seacow.StartContextChangesResponse> getStartContextChangesMethod() {
        MethodDescriptor<Seacow.StartContextChangesRequest, Seacow.StartContextChangesResponse> getStartContextChangesMethod;
        if ((getStartContextChangesMethod = ContextManagerGrpc.getStartContextChangesMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getStartContextChangesMethod = ContextManagerGrpc.getStartContextChangesMethod) == null) {
                    ContextManagerGrpc.getStartContextChangesMethod = getStartContextChangesMethod =
                            MethodDescriptor.<Seacow.StartContextChangesRequest, Seacow.StartContextChangesResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "StartContextChanges"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.StartContextChangesRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.StartContextChangesResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("StartContextChanges"))
                                    .build();
                }
            }
        }
        return getStartContextChangesMethod;
    }

    /**
     * Lazily built descriptor for the unary EndContextChanges call. Its request and response
     * marshallers are tied to EndContextChangesRequest and EndContextChangesResponse, so a
     * mismatch with the types in the annotation or in the stub signatures would show up as
     * unchecked cast failures at run time.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "EndContextChanges",
            requestType = Seacow.EndContextChangesRequest.class,
            responseType = Seacow.EndContextChangesResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.EndContextChangesRequest,
            Seacow.EndContextChangesResponse> getEndContextChangesMethod() {
        MethodDescriptor<Seacow.EndContextChangesRequest, Seacow.EndContextChangesResponse> getEndContextChangesMethod;
        if ((getEndContextChangesMethod = ContextManagerGrpc.getEndContextChangesMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getEndContextChangesMethod = ContextManagerGrpc.getEndContextChangesMethod) == null) {
                    ContextManagerGrpc.getEndContextChangesMethod = getEndContextChangesMethod =
                            MethodDescriptor.<Seacow.EndContextChangesRequest, Seacow.EndContextChangesResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "EndContextChanges"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.EndContextChangesRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.EndContextChangesResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("EndContextChanges"))
                                    .build();
                }
            }
        }
        return getEndContextChangesMethod;
    }

    /**
     * Descriptor for the unary UndoContextChanges call, created on first request by any stub, by
     * bindService or by getServiceDescriptor, whichever runs first, and reused from then on.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "UndoContextChanges",
            requestType = Seacow.UndoContextChangesRequest.class,
            responseType = Seacow.UndoContextChangesResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.UndoContextChangesRequest,
            Seacow.UndoContextChangesResponse> getUndoContextChangesMethod() {
        MethodDescriptor<Seacow.UndoContextChangesRequest, Seacow.UndoContextChangesResponse> getUndoContextChangesMethod;
        if ((getUndoContextChangesMethod = ContextManagerGrpc.getUndoContextChangesMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getUndoContextChangesMethod = ContextManagerGrpc.getUndoContextChangesMethod) == null) {
                    ContextManagerGrpc.getUndoContextChangesMethod = getUndoContextChangesMethod =
                            MethodDescriptor.<Seacow.UndoContextChangesRequest, Seacow.UndoContextChangesResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "UndoContextChanges"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.UndoContextChangesRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.UndoContextChangesResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("UndoContextChanges"))
                                    .build();
                }
            }
        }
        return getUndoContextChangesMethod;
    }

    /**
     * Descriptor for the unary PublishChangesDecision call with wire path
     * seacow.ContextManager/PublishChangesDecision. It uses the same double-checked pattern and
     * the same class-wide lock as the other getters.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "PublishChangesDecision",
            requestType = Seacow.PublishChangesDecisionRequest.class,
            responseType = Seacow.PublishChangesDecisionResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.PublishChangesDecisionRequest,
            Seacow.PublishChangesDecisionResponse> getPublishChangesDecisionMethod() {
        MethodDescriptor<Seacow.PublishChangesDecisionRequest, Seacow.PublishChangesDecisionResponse> getPublishChangesDecisionMethod;
        if ((getPublishChangesDecisionMethod = ContextManagerGrpc.getPublishChangesDecisionMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getPublishChangesDecisionMethod = ContextManagerGrpc.getPublishChangesDecisionMethod) == null) {
                    ContextManagerGrpc.getPublishChangesDecisionMethod = getPublishChangesDecisionMethod =
                            MethodDescriptor.<Seacow.PublishChangesDecisionRequest, Seacow.PublishChangesDecisionResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "PublishChangesDecision"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.PublishChangesDecisionRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.PublishChangesDecisionResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("PublishChangesDecision"))
                                    .build();
                }
            }
        }
        return getPublishChangesDecisionMethod;
    }

    /**
     * Descriptor for the unary SuspendParticipation call. The marshallers serialise
     * SuspendParticipationRequest on the client and parse it on the server, and the reverse for
     * SuspendParticipationResponse.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "SuspendParticipation",
            requestType = Seacow.SuspendParticipationRequest.class,
            responseType = Seacow.SuspendParticipationResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.SuspendParticipationRequest,
            Seacow.SuspendParticipationResponse> getSuspendParticipationMethod() {
        MethodDescriptor<Seacow.SuspendParticipationRequest, Seacow.SuspendParticipationResponse> getSuspendParticipationMethod;
        if ((getSuspendParticipationMethod = ContextManagerGrpc.getSuspendParticipationMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getSuspendParticipationMethod = ContextManagerGrpc.getSuspendParticipationMethod) == null) {
                    ContextManagerGrpc.getSuspendParticipationMethod = getSuspendParticipationMethod =
                            MethodDescriptor.<Seacow.SuspendParticipationRequest, Seacow.SuspendParticipationResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "SuspendParticipation"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.SuspendParticipationRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.SuspendParticipationResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("SuspendParticipation"))
                                    .build();
                }
            }
        }
        return getSuspendParticipationMethod;
    }

    /**
     * Descriptor for the unary ResumeParticipation call, built and cached once. It is typed as
     * UNARY both here and in the annotation, which matches the asyncUnaryCall used for it in
     * bindService and in the async stub.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ResumeParticipation",
            requestType = Seacow.ResumeParticipationRequest.class,
            responseType = Seacow.ResumeParticipationResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.ResumeParticipationRequest,
            Seacow.ResumeParticipationResponse> getResumeParticipationMethod() {
        MethodDescriptor<Seacow.ResumeParticipationRequest, Seacow.ResumeParticipationResponse> getResumeParticipationMethod;
        if ((getResumeParticipationMethod = ContextManagerGrpc.getResumeParticipationMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getResumeParticipationMethod = ContextManagerGrpc.getResumeParticipationMethod) == null) {
                    ContextManagerGrpc.getResumeParticipationMethod = getResumeParticipationMethod =
                            MethodDescriptor.<Seacow.ResumeParticipationRequest, Seacow.ResumeParticipationResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "ResumeParticipation"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.ResumeParticipationRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.ResumeParticipationResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("ResumeParticipation"))
                                    .build();
                }
            }
        }
        return getResumeParticipationMethod;
    }

    /**
     * Descriptor for the unary MostRecentContextCoupon call, stored in its volatile field on first
     * use so later lookups need no locking.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "MostRecentContextCoupon",
            requestType = Seacow.MostRecentContextCouponRequest.class,
            responseType = Seacow.MostRecentContextCouponResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.MostRecentContextCouponRequest,
            Seacow.MostRecentContextCouponResponse> getMostRecentContextCouponMethod() {
        MethodDescriptor<Seacow.MostRecentContextCouponRequest, Seacow.MostRecentContextCouponResponse> getMostRecentContextCouponMethod;
        if ((getMostRecentContextCouponMethod = ContextManagerGrpc.getMostRecentContextCouponMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getMostRecentContextCouponMethod = ContextManagerGrpc.getMostRecentContextCouponMethod) == null) {
                    ContextManagerGrpc.getMostRecentContextCouponMethod = getMostRecentContextCouponMethod =
                            MethodDescriptor.<Seacow.MostRecentContextCouponRequest, Seacow.MostRecentContextCouponResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "MostRecentContextCoupon"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.MostRecentContextCouponRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.MostRecentContextCouponResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("MostRecentContextCoupon"))
                                    .build();
                }
            }
        }
        return getMostRecentContextCouponMethod;
    }

    /**
     * Descriptor for the unary InstanceInformation call; its supplier name InstanceInformation is
     * what reflection uses to find the protobuf method in the ContextManager service.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "InstanceInformation",
            requestType = Seacow.InstanceInformationRequest.class,
            responseType = Seacow.InstanceInformationResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.InstanceInformationRequest,
            Seacow.InstanceInformationResponse> getInstanceInformationMethod() {
        MethodDescriptor<Seacow.InstanceInformationRequest, Seacow.InstanceInformationResponse> getInstanceInformationMethod;
        if ((getInstanceInformationMethod = ContextManagerGrpc.getInstanceInformationMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getInstanceInformationMethod = ContextManagerGrpc.getInstanceInformationMethod) == null) {
                    ContextManagerGrpc.getInstanceInformationMethod = getInstanceInformationMethod =
                            MethodDescriptor.<Seacow.InstanceInformationRequest, Seacow.InstanceInformationResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "InstanceInformation"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.InstanceInformationRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.InstanceInformationResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("InstanceInformation"))
                                    .build();
                }
            }
        }
        return getInstanceInformationMethod;
    }

    /**
     * Descriptor for the unary ImplementationInformation call, the last of the twelve unary
     * methods; it is built in the same way as the others and cached in
     * getImplementationInformationMethod.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ImplementationInformation",
            requestType = Seacow.ImplementationInformationRequest.class,
            responseType = Seacow.ImplementationInformationResponse.class,
            methodType = MethodDescriptor.MethodType.UNARY)
    public static MethodDescriptor<Seacow.ImplementationInformationRequest,
            Seacow.ImplementationInformationResponse> getImplementationInformationMethod() {
        MethodDescriptor<Seacow.ImplementationInformationRequest, Seacow.ImplementationInformationResponse> getImplementationInformationMethod;
        if ((getImplementationInformationMethod = ContextManagerGrpc.getImplementationInformationMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getImplementationInformationMethod = ContextManagerGrpc.getImplementationInformationMethod) == null) {
                    ContextManagerGrpc.getImplementationInformationMethod = getImplementationInformationMethod =
                            MethodDescriptor.<Seacow.ImplementationInformationRequest, Seacow.ImplementationInformationResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "ImplementationInformation"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.ImplementationInformationRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.ImplementationInformationResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("ImplementationInformation"))
                                    .build();
                }
            }
        }
        return getImplementationInformationMethod;
    }

    /**
     * Descriptor for ContextParticipantStream, the only call whose type is BIDI_STREAMING, where
     * both sides may send any number of messages over one call. The call type set here drives how
     * channel and server run the call. It has to agree with the asyncBidiStreamingCall used for it
     * in bindService and in ContextManagerStub, and it is why the blocking and future stubs leave
     * this call out.
     */
    @io.grpc.stub.annotations.RpcMethod(
            fullMethodName = SERVICE_NAME + '/' + "ContextParticipantStream",
            requestType = Seacow.ContextParticipantStreamRequest.class,
            responseType = Seacow.ContextParticipantStreamResponse.class,
            methodType = MethodDescriptor.MethodType.BIDI_STREAMING)
    public static MethodDescriptor<Seacow.ContextParticipantStreamRequest,
            Seacow.ContextParticipantStreamResponse> getContextParticipantStreamMethod() {
        MethodDescriptor<Seacow.ContextParticipantStreamRequest, Seacow.ContextParticipantStreamResponse> getContextParticipantStreamMethod;
        if ((getContextParticipantStreamMethod = ContextManagerGrpc.getContextParticipantStreamMethod) == null) {
            synchronized (ContextManagerGrpc.class) {
                if ((getContextParticipantStreamMethod = ContextManagerGrpc.getContextParticipantStreamMethod) == null) {
                    // Unlike the other twelve builders, this one sets BIDI_STREAMING; the
                    // marshallers still encode and decode one message at a time, once for each
                    // message on the stream.
                    ContextManagerGrpc.getContextParticipantStreamMethod = getContextParticipantStreamMethod =
                            MethodDescriptor.<Seacow.ContextParticipantStreamRequest, Seacow.ContextParticipantStreamResponse>newBuilder()
                                    .setType(MethodDescriptor.MethodType.BIDI_STREAMING)
                                    .setFullMethodName(generateFullMethodName(
                                            "seacow.ContextManager", "ContextParticipantStream"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(ProtoUtils.marshaller(
                                            Seacow.ContextParticipantStreamRequest.getDefaultInstance()))
                                    .setResponseMarshaller(ProtoUtils.marshaller(
                                            Seacow.ContextParticipantStreamResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new ContextManagerMethodDescriptorSupplier("ContextParticipantStream"))
                                    .build();
                }
            }
        }
        return getContextParticipantStreamMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static ContextManagerStub newStub(Channel channel) {
        return new ContextManagerStub(channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary calls on the service
     */
    public static ContextManagerBlockingStub newBlockingStub(
            Channel channel) {
        return new ContextManagerBlockingStub(channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static ContextManagerFutureStub newFutureStub(
            Channel channel) {
        return new ContextManagerFutureStub(channel);
    }

    /**
     * Returns the service-wide descriptor, built once with the same double-checked locking as the
     * method getters. It joins the thirteen method descriptors with the file-level schema
     * supplier. bindService starts from it, so a method added to the service must be registered
     * here as well as in bindService, or building the server definition fails.
     */
    public static ServiceDescriptor getServiceDescriptor() {
        ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (ContextManagerGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // The method getters are called while this thread already holds the class
                    // lock. Java monitors are reentrant, so their own synchronized blocks enter at
                    // once instead of deadlocking, and each getter returns its cached descriptor
                    // or builds it on the spot.
                    serviceDescriptor = result = ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new ContextManagerFileDescriptorSupplier())
                            .addMethod(getSetActiveMethod())
                            .addMethod(getJoinCommonContextMethod())
                            .addMethod(getLeaveCommonContextMethod())
                            .addMethod(getStartContextChangesMethod())
                            .addMethod(getEndContextChangesMethod())
                            .addMethod(getUndoContextChangesMethod())
                            .addMethod(getPublishChangesDecisionMethod())
                            .addMethod(getSuspendParticipationMethod())
                            .addMethod(getResumeParticipationMethod())
                            .addMethod(getMostRecentContextCouponMethod())
                            .addMethod(getInstanceInformationMethod())
                            .addMethod(getImplementationInformationMethod())
                            .addMethod(getContextParticipantStreamMethod())
                            .build();
                }
            }
        }
        return result;
    }

    /**
     * Server base class: extend it, override the calls the server supports, and pass the instance
     * to a server builder, which calls bindService. Any handler left unchanged answers with an
     * UNIMPLEMENTED status, so a partial implementation still registers all thirteen methods, and
     * clients get a clear error for the missing ones.
     */
    public static abstract class ContextManagerImplBase implements io.grpc.BindableService {

        /**
         * Default for SetActive: the request is ignored and the response observer receives an
         * UNIMPLEMENTED error. An override must end the call through responseObserver, with onNext
         * followed by onCompleted or with onError, or the call stays open on the client.
         */
        public void setActive(Seacow.SetActiveRequest request,
                              io.grpc.stub.StreamObserver<Seacow.SetActiveResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSetActiveMethod(), responseObserver);
        }

        /**
         * Default for JoinCommonContext, answering UNIMPLEMENTED; an override receives the decoded
         * JoinCommonContextRequest, passed on by MethodHandlers for id
         * METHODID_JOIN_COMMON_CONTEXT.
         */
        public void joinCommonContext(Seacow.JoinCommonContextRequest request,
                                      io.grpc.stub.StreamObserver<Seacow.JoinCommonContextResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getJoinCommonContextMethod(), responseObserver);
        }

        /**
         * Default for LeaveCommonContext; it completes the call at once with an UNIMPLEMENTED
         * status and never looks at the request.
         */
        public void leaveCommonContext(Seacow.LeaveCommonContextRequest request,
                                       io.grpc.stub.StreamObserver<Seacow.LeaveCommonContextResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getLeaveCommonContextMethod(), responseObserver);
        }

        /**
         * Default for StartContextChanges, answering UNIMPLEMENTED. Overrides run on a server
         * thread and may reply later from another thread, as long as they end the call exactly
         * once.
         */
        public void startContextChanges(Seacow.StartContextChangesRequest request,
                                        io.grpc.stub.StreamObserver<Seacow.StartContextChangesResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getStartContextChangesMethod(), responseObserver);
        }

        /**
         * Default for EndContextChanges; it reports UNIMPLEMENTED to the client through
         * responseObserver.
         */
        public void endContextChanges(Seacow.EndContextChangesRequest request,
                                      io.grpc.stub.StreamObserver<Seacow.EndContextChangesResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getEndContextChangesMethod(), responseObserver);
        }

        /**
         * Default for UndoContextChanges, answering UNIMPLEMENTED until a subclass overrides it.
         */
        public void undoContextChanges(Seacow.UndoContextChangesRequest request,
                                       io.grpc.stub.StreamObserver<Seacow.UndoContextChangesResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getUndoContextChangesMethod(), responseObserver);
        }

        /**
         * Default for PublishChangesDecision; it sends the UNIMPLEMENTED status, and the client's
         * stub method then fails with it.
         */
        public void publishChangesDecision(Seacow.PublishChangesDecisionRequest request,
                                           io.grpc.stub.StreamObserver<Seacow.PublishChangesDecisionResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getPublishChangesDecisionMethod(), responseObserver);
        }

        /**
         * Default for SuspendParticipation, answering UNIMPLEMENTED; the descriptor passed in
         * supplies the full method name used in that error.
         */
        public void suspendParticipation(Seacow.SuspendParticipationRequest request,
                                         io.grpc.stub.StreamObserver<Seacow.SuspendParticipationResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getSuspendParticipationMethod(), responseObserver);
        }

        /**
         * Default for ResumeParticipation, closing the call with an UNIMPLEMENTED status.
         */
        public void resumeParticipation(Seacow.ResumeParticipationRequest request,
                                        io.grpc.stub.StreamObserver<Seacow.ResumeParticipationResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getResumeParticipationMethod(), responseObserver);
        }

        /**
         * Default for MostRecentContextCoupon, answering UNIMPLEMENTED; overrides reply with a
         * single MostRecentContextCouponResponse.
         */
        public void mostRecentContextCoupon(Seacow.MostRecentContextCouponRequest request,
                                            io.grpc.stub.StreamObserver<Seacow.MostRecentContextCouponResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getMostRecentContextCouponMethod(), responseObserver);
        }

        /**
         * Default for InstanceInformation; it answers UNIMPLEMENTED without reading the request.
         */
        public void instanceInformation(Seacow.InstanceInformationRequest request,
                                        io.grpc.stub.StreamObserver<Seacow.InstanceInformationResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getInstanceInformationMethod(), responseObserver);
        }

        /**
         * Default for ImplementationInformation, the last unary handler, answering UNIMPLEMENTED.
         */
        public void implementationInformation(Seacow.ImplementationInformationRequest request,
                                              io.grpc.stub.StreamObserver<Seacow.ImplementationInformationResponse> responseObserver) {
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getImplementationInformationMethod(), responseObserver);
        }

        /**
         * Default for the bidirectional stream: the client receives UNIMPLEMENTED, and the
         * returned observer discards any messages the client still sends. An override returns its
         * own observer to receive client messages and writes replies to responseObserver at any
         * time until it ends the call.
         */
        public io.grpc.stub.StreamObserver<Seacow.ContextParticipantStreamRequest> contextParticipantStream(
                io.grpc.stub.StreamObserver<Seacow.ContextParticipantStreamResponse> responseObserver) {
            return io.grpc.stub.ServerCalls.asyncUnimplementedStreamingCall(getContextParticipantStreamMethod(), responseObserver);
        }

        /**
         * Binds each of the thirteen descriptors to a handler over this instance. asyncUnaryCall
         * adapts a MethodHandlers to the unary protocol and asyncBidiStreamingCall adapts one to
         * the stream, and the integer id then selects the override. The method is final, so
         * subclasses cannot register a different set of handlers.
         */
        @Override
        public final ServerServiceDefinition bindService() {
            // Starting from getServiceDescriptor lets the built definition be checked against the
            // descriptor's method list; a method present in one but not the other makes build
            // throw.
            return ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getSetActiveMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.SetActiveRequest,
                                            Seacow.SetActiveResponse>(
                                            this, METHODID_SET_ACTIVE)))
                    .addMethod(
                            getJoinCommonContextMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.JoinCommonContextRequest,
                                            Seacow.JoinCommonContextResponse>(
                                            this, METHODID_JOIN_COMMON_CONTEXT)))
                    .addMethod(
                            getLeaveCommonContextMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.LeaveCommonContextRequest,
                                            Seacow.LeaveCommonContextResponse>(
                                            this, METHODID_LEAVE_COMMON_CONTEXT)))
                    .addMethod(
                            getStartContextChangesMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.StartContextChangesRequest,
                                            Seacow.StartContextChangesResponse>(
                                            this, METHODID_START_CONTEXT_CHANGES)))
                    .addMethod(
                            getEndContextChangesMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.EndContextChangesRequest,
                                            Seacow.EndContextChangesResponse>(
                                            this, METHODID_END_CONTEXT_CHANGES)))
                    .addMethod(
                            getUndoContextChangesMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.UndoContextChangesRequest,
                                            Seacow.UndoContextChangesResponse>(
                                            this, METHODID_UNDO_CONTEXT_CHANGES)))
                    .addMethod(
                            getPublishChangesDecisionMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.PublishChangesDecisionRequest,
                                            Seacow.PublishChangesDecisionResponse>(
                                            this, METHODID_PUBLISH_CHANGES_DECISION)))
                    .addMethod(
                            getSuspendParticipationMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.SuspendParticipationRequest,
                                            Seacow.SuspendParticipationResponse>(
                                            this, METHODID_SUSPEND_PARTICIPATION)))
                    .addMethod(
                            getResumeParticipationMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.ResumeParticipationRequest,
                                            Seacow.ResumeParticipationResponse>(
                                            this, METHODID_RESUME_PARTICIPATION)))
                    .addMethod(
                            getMostRecentContextCouponMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.MostRecentContextCouponRequest,
                                            Seacow.MostRecentContextCouponResponse>(
                                            this, METHODID_MOST_RECENT_CONTEXT_COUPON)))
                    .addMethod(
                            getInstanceInformationMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.InstanceInformationRequest,
                                            Seacow.InstanceInformationResponse>(
                                            this, METHODID_INSTANCE_INFORMATION)))
                    .addMethod(
                            getImplementationInformationMethod(),
                            asyncUnaryCall(
                                    new MethodHandlers<
                                            Seacow.ImplementationInformationRequest,
                                            Seacow.ImplementationInformationResponse>(
                                            this, METHODID_IMPLEMENTATION_INFORMATION)))
                    .addMethod(
                            getContextParticipantStreamMethod(),
                            asyncBidiStreamingCall(
                                    new MethodHandlers<
                                            Seacow.ContextParticipantStreamRequest,
                                            Seacow.ContextParticipantStreamResponse>(
                                            this, METHODID_CONTEXT_PARTICIPANT_STREAM)))
                    .build();
        }
    }

    /**
     * Asynchronous client: each call returns at once, and results arrive later on the supplied
     * StreamObserver, on a thread chosen by the channel. It is the only stub class that exposes
     * ContextParticipantStream.
     */
    public static final class ContextManagerStub extends io.grpc.stub.AbstractStub<ContextManagerStub> {
        /**
         * Private; instances come from ContextManagerGrpc.newStub or from build.
         */
        private ContextManagerStub(Channel channel) {
            super(channel);
        }

        private ContextManagerStub(Channel channel,
                                   CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Called by AbstractStub's with methods, such as withDeadlineAfter, to return a new stub
         * of this type carrying changed CallOptions; the stub it is called on keeps its old
         * options.
         */
        @Override
        protected ContextManagerStub build(Channel channel,
                                           CallOptions callOptions) {
            return new ContextManagerStub(channel, callOptions);
        }

        /**
         * Starts a unary SetActive call with this stub's options. The observer receives one
         * response and then onCompleted, or only onError with the failure status.
         */
        public void setActive(Seacow.SetActiveRequest request,
                              io.grpc.stub.StreamObserver<Seacow.SetActiveResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getSetActiveMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts a JoinCommonContext call; a new ClientCall is created for each invocation, so one
         * stub can run many calls at once.
         */
        public void joinCommonContext(Seacow.JoinCommonContextRequest request,
                                      io.grpc.stub.StreamObserver<Seacow.JoinCommonContextResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getJoinCommonContextMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts a LeaveCommonContext call and returns before any reply; failures, such as an
         * UNIMPLEMENTED server handler, arrive through responseObserver.onError.
         */
        public void leaveCommonContext(Seacow.LeaveCommonContextRequest request,
                                       io.grpc.stub.StreamObserver<Seacow.LeaveCommonContextResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getLeaveCommonContextMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts a StartContextChanges call using the channel and CallOptions held by this stub
         * instance.
         */
        public void startContextChanges(Seacow.StartContextChangesRequest request,
                                        io.grpc.stub.StreamObserver<Seacow.StartContextChangesResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getStartContextChangesMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts an EndContextChanges call; the request is sent and half-closed at once, since a
         * unary call carries exactly one request.
         */
        public void endContextChanges(Seacow.EndContextChangesRequest request,
                                      io.grpc.stub.StreamObserver<Seacow.EndContextChangesResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getEndContextChangesMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts an UndoContextChanges call, with results delivered to responseObserver.
         */
        public void undoContextChanges(Seacow.UndoContextChangesRequest request,
                                       io.grpc.stub.StreamObserver<Seacow.UndoContextChangesResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getUndoContextChangesMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Starts a PublishChangesDecision call using the shared cached descriptor for that method.
         */
        public void publishChangesDecision(Seacow.PublishChangesDecisionRequest request,
                                           io.grpc.stub.StreamObserver<Seacow.PublishChangesDecisionResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getPublishChangesDecisionMethod(), getCallOptions()), request,
                    responseObserver);
        }

        /**
         * Starts a SuspendParticipation call; a deadline set on this stub applies to this call
         * alone.
         */
        public void suspendParticipation(Seacow.SuspendParticipationRequest request,
                                         io.grpc.stub.StreamObserver<Seacow.SuspendParticipationResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getSuspendParticipationMethod(), getCallOptions()), request,
                    responseObserver);
        }

        /**
         * Starts a ResumeParticipation call, reporting the outcome through responseObserver.
         */
        public void resumeParticipation(Seacow.ResumeParticipationRequest request,
                                        io.grpc.stub.StreamObserver<Seacow.ResumeParticipationResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getResumeParticipationMethod(), getCallOptions()), request,
                    responseObserver);
        }

        /**
         * Starts a MostRecentContextCoupon call and returns without waiting.
         */
        public void mostRecentContextCoupon(Seacow.MostRecentContextCouponRequest request,
                                            io.grpc.stub.StreamObserver<Seacow.MostRecentContextCouponResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getMostRecentContextCouponMethod(), getCallOptions()), request,
                    responseObserver);
        }

        /**
         * Starts an InstanceInformation call with this stub's call options.
         */
        public void instanceInformation(Seacow.InstanceInformationRequest request,
                                        io.grpc.stub.StreamObserver<Seacow.InstanceInformationResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getInstanceInformationMethod(), getCallOptions()), request,
                    responseObserver);
        }

        /**
         * Starts an ImplementationInformation call, the last unary method of this stub.
         */
        public void implementationInformation(Seacow.ImplementationInformationRequest request,
                                              io.grpc.stub.StreamObserver<Seacow.ImplementationInformationResponse> responseObserver) {
            asyncUnaryCall(
                    getChannel().newCall(getImplementationInformationMethod(), getCallOptions()), request,
                    responseObserver);
        }

        /**
         * Opens the bidirectional stream and returns the observer used to send requests; replies
         * and the final status go to responseObserver. The caller must end its side with
         * onCompleted or onError on the returned observer, and must not call that observer from
         * several threads at once.
         */
        public io.grpc.stub.StreamObserver<Seacow.ContextParticipantStreamRequest> contextParticipantStream(
                io.grpc.stub.StreamObserver<Seacow.ContextParticipantStreamResponse> responseObserver) {
            return asyncBidiStreamingCall(
                    getChannel().newCall(getContextParticipantStreamMethod(), getCallOptions()), responseObserver);
        }
    }

    /**
     * Blocking client: each method waits on the calling thread for the single response and throws
     * StatusRuntimeException when the call fails. It offers only the twelve unary calls, since a
     * bidirectional stream cannot be expressed as one blocking request and reply.
     */
    public static final class ContextManagerBlockingStub extends io.grpc.stub.AbstractStub<ContextManagerBlockingStub> {
        /**
         * Private; instances come from ContextManagerGrpc.newBlockingStub or from build.
         */
        private ContextManagerBlockingStub(
                Channel channel) {
            super(channel);
        }

        private ContextManagerBlockingStub(
                Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a blocking stub with new options, used by AbstractStub's with methods.
         */
        @Override
        protected ContextManagerBlockingStub build(
                Channel channel,
                CallOptions callOptions) {
            return new ContextManagerBlockingStub(channel, callOptions);
        }

        /**
         * Blocks until SetActive completes; a deadline set on the stub limits the wait, and
         * without one the thread waits as long as the call runs.
         */
        public Seacow.SetActiveResponse setActive(Seacow.SetActiveRequest request) {
            return blockingUnaryCall(
                    getChannel(), getSetActiveMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the JoinCommonContext reply; a non-OK status from the server is thrown
         * instead of returned.
         */
        public Seacow.JoinCommonContextResponse joinCommonContext(Seacow.JoinCommonContextRequest request) {
            return blockingUnaryCall(
                    getChannel(), getJoinCommonContextMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the LeaveCommonContext reply on the calling thread.
         */
        public Seacow.LeaveCommonContextResponse leaveCommonContext(Seacow.LeaveCommonContextRequest request) {
            return blockingUnaryCall(
                    getChannel(), getLeaveCommonContextMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the StartContextChanges reply; interrupting the waiting thread cancels the
         * call.
         */
        public Seacow.StartContextChangesResponse startContextChanges(Seacow.StartContextChangesRequest request) {
            return blockingUnaryCall(
                    getChannel(), getStartContextChangesMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the EndContextChanges reply and returns it directly.
         */
        public Seacow.EndContextChangesResponse endContextChanges(Seacow.EndContextChangesRequest request) {
            return blockingUnaryCall(
                    getChannel(), getEndContextChangesMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the UndoContextChanges reply.
         */
        public Seacow.UndoContextChangesResponse undoContextChanges(Seacow.UndoContextChangesRequest request) {
            return blockingUnaryCall(
                    getChannel(), getUndoContextChangesMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the PublishChangesDecision reply.
         */
        public Seacow.PublishChangesDecisionResponse publishChangesDecision(Seacow.PublishChangesDecisionRequest request) {
            return blockingUnaryCall(
                    getChannel(), getPublishChangesDecisionMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the SuspendParticipation reply.
         */
        public Seacow.SuspendParticipationResponse suspendParticipation(Seacow.SuspendParticipationRequest request) {
            return blockingUnaryCall(
                    getChannel(), getSuspendParticipationMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the ResumeParticipation reply.
         */
        public Seacow.ResumeParticipationResponse resumeParticipation(Seacow.ResumeParticipationRequest request) {
            return blockingUnaryCall(
                    getChannel(), getResumeParticipationMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the MostRecentContextCoupon reply.
         */
        public Seacow.MostRecentContextCouponResponse mostRecentContextCoupon(Seacow.MostRecentContextCouponRequest request) {
            return blockingUnaryCall(
                    getChannel(), getMostRecentContextCouponMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the InstanceInformation reply.
         */
        public Seacow.InstanceInformationResponse instanceInformation(Seacow.InstanceInformationRequest request) {
            return blockingUnaryCall(
                    getChannel(), getInstanceInformationMethod(), getCallOptions(), request);
        }

        /**
         * Blocks for the ImplementationInformation reply; with the eleven methods above, this
         * covers every unary call of the service.
         */
        public Seacow.ImplementationInformationResponse implementationInformation(Seacow.ImplementationInformationRequest request) {
            return blockingUnaryCall(
                    getChannel(), getImplementationInformationMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future-based client: each unary call returns a Guava ListenableFuture that completes with
     * the response or fails with the call's status. Cancelling the future cancels the RPC. Like
     * the blocking stub, it has no streaming method.
     */
    public static final class ContextManagerFutureStub extends io.grpc.stub.AbstractStub<ContextManagerFutureStub> {
        /**
         * Private; instances come from ContextManagerGrpc.newFutureStub or from build.
         */
        private ContextManagerFutureStub(
                Channel channel) {
            super(channel);
        }

        private ContextManagerFutureStub(
                Channel channel,
                CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns a future stub with new options, used by AbstractStub's with methods.
         */
        @Override
        protected ContextManagerFutureStub build(
                Channel channel,
                CallOptions callOptions) {
            return new ContextManagerFutureStub(channel, callOptions);
        }

        /**
         * Starts SetActive and returns at once; the future completes when the single response
         * arrives.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.SetActiveResponse> setActive(
                Seacow.SetActiveRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getSetActiveMethod(), getCallOptions()), request);
        }

        /**
         * Starts JoinCommonContext; listeners added to the future run when the call ends.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.JoinCommonContextResponse> joinCommonContext(
                Seacow.JoinCommonContextRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getJoinCommonContextMethod(), getCallOptions()), request);
        }

        /**
         * Starts LeaveCommonContext and returns its pending result as a future.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.LeaveCommonContextResponse> leaveCommonContext(
                Seacow.LeaveCommonContextRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getLeaveCommonContextMethod(), getCallOptions()), request);
        }

        /**
         * Starts StartContextChanges; a failed call makes the future fail with
         * StatusRuntimeException.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.StartContextChangesResponse> startContextChanges(
                Seacow.StartContextChangesRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getStartContextChangesMethod(), getCallOptions()), request);
        }

        /**
         * Starts EndContextChanges and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.EndContextChangesResponse> endContextChanges(
                Seacow.EndContextChangesRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getEndContextChangesMethod(), getCallOptions()), request);
        }

        /**
         * Starts UndoContextChanges and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.UndoContextChangesResponse> undoContextChanges(
                Seacow.UndoContextChangesRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getUndoContextChangesMethod(), getCallOptions()), request);
        }

        /**
         * Starts PublishChangesDecision and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.PublishChangesDecisionResponse> publishChangesDecision(
                Seacow.PublishChangesDecisionRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getPublishChangesDecisionMethod(), getCallOptions()), request);
        }

        /**
         * Starts SuspendParticipation and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.SuspendParticipationResponse> suspendParticipation(
                Seacow.SuspendParticipationRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getSuspendParticipationMethod(), getCallOptions()), request);
        }

        /**
         * Starts ResumeParticipation and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.ResumeParticipationResponse> resumeParticipation(
                Seacow.ResumeParticipationRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getResumeParticipationMethod(), getCallOptions()), request);
        }

        /**
         * Starts MostRecentContextCoupon and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.MostRecentContextCouponResponse> mostRecentContextCoupon(
                Seacow.MostRecentContextCouponRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getMostRecentContextCouponMethod(), getCallOptions()), request);
        }

        /**
         * Starts InstanceInformation and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.InstanceInformationResponse> instanceInformation(
                Seacow.InstanceInformationRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getInstanceInformationMethod(), getCallOptions()), request);
        }

        /**
         * Starts ImplementationInformation and returns a future for its response.
         */
        public com.google.common.util.concurrent.ListenableFuture<Seacow.ImplementationInformationResponse> implementationInformation(
                Seacow.ImplementationInformationRequest request) {
            return futureUnaryCall(
                    getChannel().newCall(getImplementationInformationMethod(), getCallOptions()), request);
        }
    }

    /**
     * Adapter that the server's call handlers invoke, with methodId choosing which
     * ContextManagerImplBase method runs. ServerStreamingMethod shares the two-argument invoke
     * signature with UnaryMethod, and ClientStreamingMethod shares the one-argument signature with
     * BidiStreamingMethod, so two bodies satisfy all four interfaces. Only the unary and
     * bidirectional forms are reached, because bindService uses only asyncUnaryCall and
     * asyncBidiStreamingCall.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * Target of every dispatch; bindService creates one MethodHandlers per method on each
         * call.
         */
        private final ContextManagerImplBase serviceImpl;
        private final int methodId;

        MethodHandlers(ContextManagerImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Unary dispatch: casts the request and observer to the Seacow types for methodId and
         * calls the override. The unchecked casts hold because bindService pairs each id with the
         * descriptor of the same types. invoke returns once the handler returns, while the
         * response may still be sent later.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_SET_ACTIVE:
                    serviceImpl.setActive((Seacow.SetActiveRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.SetActiveResponse>) responseObserver);
                    break;
                case METHODID_JOIN_COMMON_CONTEXT:
                    serviceImpl.joinCommonContext((Seacow.JoinCommonContextRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.JoinCommonContextResponse>) responseObserver);
                    break;
                case METHODID_LEAVE_COMMON_CONTEXT:
                    serviceImpl.leaveCommonContext((Seacow.LeaveCommonContextRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.LeaveCommonContextResponse>) responseObserver);
                    break;
                case METHODID_START_CONTEXT_CHANGES:
                    serviceImpl.startContextChanges((Seacow.StartContextChangesRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.StartContextChangesResponse>) responseObserver);
                    break;
                case METHODID_END_CONTEXT_CHANGES:
                    serviceImpl.endContextChanges((Seacow.EndContextChangesRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.EndContextChangesResponse>) responseObserver);
                    break;
                case METHODID_UNDO_CONTEXT_CHANGES:
                    serviceImpl.undoContextChanges((Seacow.UndoContextChangesRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.UndoContextChangesResponse>) responseObserver);
                    break;
                case METHODID_PUBLISH_CHANGES_DECISION:
                    serviceImpl.publishChangesDecision((Seacow.PublishChangesDecisionRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.PublishChangesDecisionResponse>) responseObserver);
                    break;
                case METHODID_SUSPEND_PARTICIPATION:
                    serviceImpl.suspendParticipation((Seacow.SuspendParticipationRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.SuspendParticipationResponse>) responseObserver);
                    break;
                case METHODID_RESUME_PARTICIPATION:
                    serviceImpl.resumeParticipation((Seacow.ResumeParticipationRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.ResumeParticipationResponse>) responseObserver);
                    break;
                case METHODID_MOST_RECENT_CONTEXT_COUPON:
                    serviceImpl.mostRecentContextCoupon((Seacow.MostRecentContextCouponRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.MostRecentContextCouponResponse>) responseObserver);
                    break;
                case METHODID_INSTANCE_INFORMATION:
                    serviceImpl.instanceInformation((Seacow.InstanceInformationRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.InstanceInformationResponse>) responseObserver);
                    break;
                case METHODID_IMPLEMENTATION_INFORMATION:
                    serviceImpl.implementationInformation((Seacow.ImplementationInformationRequest) request,
                            (io.grpc.stub.StreamObserver<Seacow.ImplementationInformationResponse>) responseObserver);
                    break;
                // Reached only by an id with no unary case, such as the streaming id; bindService
                // never pairs one with asyncUnaryCall, so hitting this means the id table and
                // bindService disagree.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming dispatch: returns the observer the implementation supplies for incoming client
         * messages, and the server then feeds each received request to it.
         */
        @Override
        @SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                case METHODID_CONTEXT_PARTICIPANT_STREAM:
                    return (io.grpc.stub.StreamObserver<Req>) serviceImpl.contextParticipantStream(
                            (io.grpc.stub.StreamObserver<Seacow.ContextParticipantStreamResponse>) responseObserver);
                default:
                    // Any id other than the stream's lands here; bindService uses
                    // asyncBidiStreamingCall only with the stream id.
                    throw new AssertionError();
            }
        }
    }

    /**
     * Shared schema lookup for reflection: supplies the protobuf file descriptor from Seacow and
     * the ContextManager service inside it. gRPC server reflection reads these suppliers from the
     * schema descriptors attached to the service and its methods.
     */
    private static abstract class ContextManagerBaseDescriptorSupplier
            implements ProtoFileDescriptorSupplier, ProtoServiceDescriptorSupplier {
        ContextManagerBaseDescriptorSupplier() {
        }

        @Override
        public Descriptors.FileDescriptor getFileDescriptor() {
            // Descriptor of the whole Seacow proto file, which holds the message and service
            // definitions this class uses.
            return Seacow.getDescriptor();
        }

        @Override
        public Descriptors.ServiceDescriptor getServiceDescriptor() {
            // Looks the service up by its short name within the file; protobuf returns null when
            // no service of that name exists, so this text must match the proto declaration.
            return getFileDescriptor().findServiceByName("ContextManager");
        }
    }

    /**
     * Supplier attached to the service descriptor in getServiceDescriptor; it adds nothing to the
     * base class.
     */
    private static final class ContextManagerFileDescriptorSupplier
            extends ContextManagerBaseDescriptorSupplier {
        ContextManagerFileDescriptorSupplier() {
        }
    }

    /**
     * Supplier attached to each method descriptor; besides the base lookups, it resolves the
     * protobuf MethodDescriptor by the short name given in the getter.
     */
    private static final class ContextManagerMethodDescriptorSupplier
            extends ContextManagerBaseDescriptorSupplier
            implements ProtoMethodDescriptorSupplier {
        /**
         * Short method name, such as SetActive, as passed by the descriptor getters.
         */
        private final String methodName;

        ContextManagerMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @Override
        public Descriptors.MethodDescriptor getMethodDescriptor() {
            // Resolves again on each call through the file and service lookups, and yields null if
            // methodName is not a method of the service, as findMethodByName does for unknown
            // names.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }
}
