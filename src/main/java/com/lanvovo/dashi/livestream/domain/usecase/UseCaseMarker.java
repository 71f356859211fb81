package com.lanvovo.dashi.livestream.domain.usecase;

/**
 * UseCase的标记接口
 */

public interface UseCaseMarker {
}
