package app.core

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** The RecyclerView list adapter (with item diffing) under the name the scan history uses. */
typealias ListAdapter2<T, VH> = ListAdapter<T, VH>

/** DiffUtil's item callback under the name the scan history uses. */
typealias DiffItemCallback<T> = DiffUtil.ItemCallback<T>

