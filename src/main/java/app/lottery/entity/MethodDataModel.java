package app.lottery.entity;

import java.io.Serializable;
import java.util.List;

import model.GameDataDTO;

/** Lottery data of the api replies; members are added as screens read them. */
public class MethodDataModel implements Serializable {
    private String method;
    private List<GameDataDTO> dataDTOS;

    public String getMethod() {
        return method;
    }

    public List<GameDataDTO> getDataDTOS() {
        return dataDTOS;
    }
}
