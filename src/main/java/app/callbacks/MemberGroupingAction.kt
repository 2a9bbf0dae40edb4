/*
 * Kind 0 registers the remote notification listener and returns Unit. Any other kind returns a
 * ClassDescriptor's declared functions plus entries collected while overrides are generated for
 * inherited members. The two branches return different types, which is why invoke returns Any.
 */
package app.callbacks

import descriptors.CallableDescriptor
import descriptors.FunctionDescriptor
import descriptors.ValueParameter
import pl.calnenex.carsharing.ui.main.MainPresenter
import resolve.OverridingStrategy
import scopes.ClassDescriptor
import scopes.ConstructorCollector
import utils.CollectionUtils

class MemberGroupingAction(val target: Any, val kind: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                (target as MainPresenter).analyticsRegistrationManager.registerRemoteNotificationListener()
                Unit
            }
            else -> {
                val typ = target as ClassDescriptor
                val superClassifiers = typ.computeDeclaredFunctions()
                // Filled only through the ConstructorCollector passed to each generateOverrides
                // call; 3 is just the starting capacity.
                val refinedSuperClassifiers = ArrayList<ValueParameter>(3)

                // Supertype members grouped by name, then by whether they are functions
                val delegatedMembers = typ.containingClass.typeConstructor.supertypes.flatMap {
                    it.memberScope.getContributedDescriptors()
                }.filterIsInstance<CallableDescriptor>().groupBy { member -> member.name }

                // A name splits into at most two groups. For example, a supertype function foo and
                // a property foo give a function group, checked against declared functions named
                // foo, and a non-function group, checked against an empty list.
                delegatedMembers.forEach { (name, members) ->
                    members.groupBy { member -> member is FunctionDescriptor }.forEach { (isMethod, group) ->
                        OverridingStrategy.DEFAULT.generateOverrides(
                            name,
                            group,
                            if (isMethod) superClassifiers.filter { it.name == name } else emptyList(),
                            typ.containingClass,
                            ConstructorCollector(refinedSuperClassifiers, typ)
                        )
                    }
                }

                // Declared functions come first, followed by the compacted collected entries.
                superClassifiers + CollectionUtils.compact(refinedSuperClassifiers)
            }
        }
    }
}
