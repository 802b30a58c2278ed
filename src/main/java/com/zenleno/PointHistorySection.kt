/*
 * Holds one row for the sectioned point-history adapter, either a date header string or a single
 * point record.
 */
package com.zenleno

import com.chad.library.adapter.base.entity.SectionEntity
import com.zenleno.network.qqhk.response.PointRecordResponse

class PointHistorySection : SectionEntity<PointRecordResponse.PointRecord> {
    constructor(isHeader: Boolean, header: String) : super(isHeader, header)
    constructor(t: PointRecordResponse.PointRecord) : super(t)
}
