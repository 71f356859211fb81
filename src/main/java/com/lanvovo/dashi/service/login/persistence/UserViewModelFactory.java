/*
 * Supplies UserViewModel instances to ViewModelProvider, each built on the one repository this
 * factory holds.
 */
package com.lanvovo.dashi.service.login.persistence;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lanvovo.dashi.service.login.UserApi;

/**
 * Desc 用于初始化工厂
 */
public class UserViewModelFactory implements ViewModelProvider.Factory {

    private final UserApi repository;

    private UserViewModelFactory(UserApi repository) {
        this.repository = repository;
    }

    /**
     * Each factory gets a fresh LoginUserRepository; the constructor is private, so this is the
     * only way to build one.
     */
    public static UserViewModelFactory newInstance() {
        return new UserViewModelFactory(new LoginUserRepository());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted, so this factory only suits requests for UserViewModel.
        return (T) new UserViewModel(this.repository);
    }
}
