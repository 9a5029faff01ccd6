/*
 * Coroutine body that filters a staff list by a text query: a blank query yields an empty list,
 * otherwise a new list of the staff whose name and last name, joined by one space, contain the
 * query. create copies the captured query and list into a new instance bound to the given
 * continuation, and invoke runs that instance straight through without suspending.
 */
package app.poll;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import com.zalnerix.common.entities.api.booking.Staff;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;

public final class StaffFilterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String filter;
    public final List<Staff> staffList;

    public StaffFilterContinuation(String str, List<Staff> list, Continuation continuation) {
        super(2, continuation);
        this.filter = str;
        this.staffList = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StaffFilterContinuation(this.filter, this.staffList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StaffFilterContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any filtering is done.
        ResultKt.throwOnFailure(obj);
        String str = this.filter;
        // A blank query such as "" or "   " returns an empty list, not the full staff list.
        if (!StringsKt.isBlank(str)) {
            List<Staff> list = this.staffList;
            ArrayList arrayList = new ArrayList();
            Iterator<Staff> it = list.iterator();
            // Keeps the staff whose "name lastName" contains the filter
            while (it.hasNext()) {
                Object next = it.next();
                Staff staff = (Staff) next;
                // The match is case-sensitive (ignoreCase false): for name "Ab" and last name "Cd"
                // the text is "Ab Cd", so "b C" matches across the space but "ab" does not.
                if (StringsKt.contains(String.format("%s %s", Arrays.copyOf(new Object[]{staff.getName(), staff.getLastName()}, 2)), str, false)) {
                    arrayList.add(next);
                }
            }
            // The result keeps the input order and is a new list; the given staff list is only
            // read.
            return arrayList;
        }
        return EmptyList.INSTANCE;
    }
}
