/*
 * Maps each `CosmosWorker.ErrorCode` constant, by ordinal, to a fixed case number from 1 to 6. A
 * switch over the error codes can then index this table. The array has one slot per enum constant,
 * so any ordinal fits. A constant not assigned in the static block keeps 0.
 */
package app.core;

import com.telteno.ucf.services.cosmos.CosmosWorker;

public final class CosmosWorkerResultMap
{
  public static final int[] $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode = new int[CosmosWorker.ErrorCode.values().length];
  
  static
  {
    // Numbers follow the order of these lines, not the enum's ordinals.
    $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode[CosmosWorker.ErrorCode.INVALID_PARAMETERS.ordinal()] = 1;
    $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode[CosmosWorker.ErrorCode.UNKNOWN_ACTION.ordinal()] = 2;
    $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode[CosmosWorker.ErrorCode.REGISTER_PNS_NULL_POINTER.ordinal()] = 3;
    $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode[CosmosWorker.ErrorCode.UNKNOWN_ERROR.ordinal()] = 4;
    $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode[CosmosWorker.ErrorCode.CCR_CREDENTIALS_MISSING.ordinal()] = 5;
    $SwitchMap$com$telteno$ucf$services$cosmos$CosmosWorker$ErrorCode[CosmosWorker.ErrorCode.JWT_CREDENTIALS_EXPIRED.ordinal()] = 6;
  }
}
