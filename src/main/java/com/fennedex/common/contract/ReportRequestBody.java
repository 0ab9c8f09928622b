/*
 * OkHttp request body for a report that serializes itself as JSON. contentType declares JSON in
 * UTF-8, and writeTo turns this object into JSON text through GsonUtils and writes those bytes to
 * the sink. The four-argument constructor leaves images, remark and systemDiagnosis null.
 */
package com.fennedex.common.contract;

import com.fennedex.base.utils.GsonUtils;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

/**
 * Description:
 * 举报请求参数
 */
public class ReportRequestBody extends RequestBody {
    /**
     * images :
     * remark :
     * reportType :
     * systemDiagnosis :
     * targetId :
     * targetType :
     * targetUid :
     */

    private String images;
    private String remark;
    private String reportType;
    private String systemDiagnosis;
    private String targetId;
    private String targetType;
    private String targetUid;

    /**
     * Short form for a report with no images, remark or diagnosis; those three fields stay null.
     */
    public ReportRequestBody(String reportType,String targetId,String targetType,String targetUid){
        this.reportType = reportType;
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetUid = targetUid;
    }
    public ReportRequestBody(String images, String remark, String reportType, String systemDiagnosis, String targetId, String targetType, String targetUid) {
        this.images = images;
        this.remark = remark;
        this.reportType = reportType;
        this.systemDiagnosis = systemDiagnosis;
        this.targetId = targetId;
        this.targetType = targetType;
        this.targetUid = targetUid;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // The JSON is built from the current field values each time the body is written, so it
        // reflects this object at send time.
        byte[] temp = GsonUtils.toJson(this).getBytes();
        sink.write(temp,0,temp.length);
    }
}
