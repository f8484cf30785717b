/*
 * Common Parcelable supertype implemented by FormattedDate and OperationForView.
 */
package app.model.operation

import android.os.Parcelable

interface OperationItem : Parcelable
