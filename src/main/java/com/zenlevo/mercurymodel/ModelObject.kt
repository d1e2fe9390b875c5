/*
 * Defines the shared identity and status contract for model objects. Two codes drive it: status
 * describes the object itself and contentStatus its content, and both use the Status constants.
 * The derived flags compare these codes and combine the results.
 */
package com.zenlevo.mercurymodel

interface ModelObject: ObjectIdentifiable {
	val uid: Long
	val status: Int
	val contentStatus: Int
	
	val isObjectDeleted get() = status == Status.DELETED
	val isObjectDemoted get() = status == Status.DEMOTED
	val isObjectDisabled get() = status == Status.DISABLED
	val isObjectDisabledOrDeleted get() = isObjectDisabled || isObjectDeleted
	val isObjectDisabledOrDeletedOrDemoted get() = isObjectDisabled || isObjectDeleted || isObjectDemoted
	val isSuppressed get() = status == Status.SUPPRESSED
	/**
	 * Only contentStatus is checked here, so an object whose own status is UNAVAILABLE does not
	 * count as unavailable.
	 */
	val isUnavailable get() = contentStatus == Status.UNAVAILABLE
	val isContentDisabled get() = contentStatus == Status.DISABLED
	
	val isObjectDeletedOrUnavailable get() = isObjectDeleted || isUnavailable
	/**
	 * Also true when contentStatus is DISABLED.
	 */
	val isObjectDisabledOrDeletedOrUnavailable get() = isObjectDisabled || isObjectDeleted || isUnavailable || isContentDisabled
	val isObjectOrContentDisabled get() = isObjectDisabled || isContentDisabled
	val isObjectOrContentDisabledOrDeleted get() = isObjectDisabled || isObjectDeleted || isContentDisabled
	val isObjectOrContentDisabledOrDeletedOrDemoted get() = isObjectDisabled || isObjectDeleted || isContentDisabled || isObjectDemoted
	
	val objectPath: String
	
	object Status {
		const val OK = 1
		const val DEMOTED = 5
		const val SUPPRESSED = 6
		const val DISABLED = 9
		const val DELETED = 10
		const val UNAVAILABLE = 11
	}
}
