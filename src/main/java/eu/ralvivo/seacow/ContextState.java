package eu.ralvivo.seacow;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The common context that the services share. Every read and change takes the lock of this object;
 * nothing waits for a participant's answer while holding it.
 */
final class ContextState {

    /**
     * A joined application. Its stream and the answers it is awaited for belong to it.
     */
    static final class Participant {
        final long coupon;
        final String applicationName;
        final boolean survey;
        boolean suspended;
        final List<String> subjects = new ArrayList<>();
        StreamObserver<Seacow.ContextParticipantStreamResponse> stream;
        final Map<Long, CompletableFuture<Seacow.ContextParticipantStreamRequest>> awaiting =
                new ConcurrentHashMap<>();

        Participant(long coupon, String applicationName, boolean survey) {
            this.coupon = coupon;
            this.applicationName = applicationName;
            this.survey = survey;
        }
    }

    /**
     * The pending transaction: a copy of the items that its instigator changes, surveyed by
     * EndContextChanges and then waiting for the decision.
     */
    static final class Transaction {
        final long coupon;
        final long instigator;
        final Map<String, String> items;
        boolean surveying;
        boolean ended;

        Transaction(long coupon, long instigator, Map<String, String> items) {
            this.coupon = coupon;
            this.instigator = instigator;
            this.items = itemMap();
            this.items.putAll(items);
        }

        /** Before EndContextChanges: its items may change, and it may be ended or undone. */
        boolean open() {
            return !surveying && !ended;
        }
    }

    final String instanceId = UUID.randomUUID().toString();
    final Duration surveyTimeout;
    final Map<Long, Participant> participants = new LinkedHashMap<>();
    Map<String, String> items = itemMap();
    long mostRecentCoupon;
    Transaction pending;
    long active;
    private long participantCoupons;
    private long contextCoupons;

    ContextState(Duration surveyTimeout) {
        this.surveyTimeout = surveyTimeout;
    }

    /** Item names are matched ignoring case. */
    static Map<String, String> itemMap() {
        return new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    static StatusRuntimeException fail(Status status, String description) {
        return status.withDescription(description).asRuntimeException();
    }

    long nextParticipantCoupon() {
        return ++participantCoupons;
    }

    long nextContextCoupon() {
        return ++contextCoupons;
    }

    Participant participant(long coupon) {
        Participant participant = participants.get(coupon);
        if (participant == null) {
            throw fail(Status.NOT_FOUND, "unknown participant coupon " + coupon);
        }
        return participant;
    }

    /** The pending transaction that the coupon names. */
    Transaction pending(long contextCoupon) {
        if (pending != null && pending.coupon == contextCoupon) {
            return pending;
        }
        if (contextCoupon == mostRecentCoupon) {
            throw fail(Status.FAILED_PRECONDITION, "context coupon " + contextCoupon + " is not pending");
        }
        throw fail(Status.NOT_FOUND, "unknown context coupon " + contextCoupon);
    }

    /** The items of the current context or of the pending transaction, as the coupon names. */
    Map<String, String> items(long contextCoupon) {
        return contextCoupon == mostRecentCoupon ? items : pending(contextCoupon).items;
    }

    /** The subject of an item is its name up to the first dot, ignoring case. */
    static String subject(String itemName) {
        int dot = itemName.indexOf('.');
        return (dot < 0 ? itemName : itemName.substring(0, dot)).toLowerCase(Locale.ROOT);
    }

    /** The subjects of the items that the transaction sets to a new value, adds or deletes. */
    Set<String> changedSubjects(Transaction transaction) {
        Set<String> changed = new HashSet<>();
        transaction.items.forEach((name, value) -> {
            if (!value.equals(items.get(name))) {
                changed.add(subject(name));
            }
        });
        for (String name : items.keySet()) {
            if (!transaction.items.containsKey(name)) {
                changed.add(subject(name));
            }
        }
        return changed;
    }

    /** Whether the participant, other than the instigator, hears of a change to these subjects. */
    boolean notified(Participant participant, Transaction transaction, Set<String> changed) {
        return participant.coupon != transaction.instigator && !participant.suspended
                && participant.stream != null
                && (participant.subjects.isEmpty() || participant.subjects.stream()
                        .anyMatch(subject -> changed.contains(subject.toLowerCase(Locale.ROOT))));
    }

    /** Sends a notice that the participant answers with the same coupon. */
    CompletableFuture<Seacow.ContextParticipantStreamRequest> ask(
            Participant participant, Seacow.ContextParticipantStreamResponse notice) {
        CompletableFuture<Seacow.ContextParticipantStreamRequest> answer = new CompletableFuture<>();
        participant.awaiting.put(notice.getCoupon(), answer);
        participant.stream.onNext(notice);
        return answer;
    }

    /** Takes the participant's answer to a notice of ask. */
    static void answered(Participant participant, Seacow.ContextParticipantStreamRequest answer) {
        CompletableFuture<Seacow.ContextParticipantStreamRequest> awaited =
                participant.awaiting.remove(answer.getCoupon());
        if (awaited != null) {
            awaited.complete(answer);
        }
    }

    /** Waits, without the lock, until the deadline (System.nanoTime); null when no answer came. */
    static Seacow.ContextParticipantStreamRequest await(Participant participant, long coupon,
            CompletableFuture<Seacow.ContextParticipantStreamRequest> answer, long deadline) {
        try {
            return answer.get(Math.max(0, deadline - System.nanoTime()), TimeUnit.NANOSECONDS);
        } catch (TimeoutException | ExecutionException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            participant.awaiting.remove(coupon);
        }
    }
}
