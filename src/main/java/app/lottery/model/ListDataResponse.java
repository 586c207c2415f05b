/*
 * Response type extending BaseResponse whose payload is a list of DataDto marked with JsonKey
 * "data", although the Java field is named dataDTOS.
 */
package app.lottery.model;

import java.util.List;

import app.json.JsonKey;
import app.common.BaseResponse;

public final class ListDataResponse extends BaseResponse {

    @JsonKey("data")
    private List<DataDto> dataDTOS;

    public List<DataDto> getDataDTOS() {
        return dataDTOS;
    }

    public void setDataDTOS(List<DataDto> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }
}
