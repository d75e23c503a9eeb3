package app.core;

import io.reactivex.subjects.PublishSubject;

/**
 * One stage of AccessMonitor's check of the app in front: a rule, and the stream of the blocks it
 * made (read under the name each AppControlController observer uses). The settings stage also
 * carries its rule lists (rules).
 */
final class ActivityInterceptor {
    final AccessRule rule;
    /** The settings protection lists (the settings stage), or null. */
    final AccessRules rules;
    final PublishSubject<Result<AppBlockInfo>> events;
    final PublishSubject<Result<AppBlockInfo>> ruleSetEvents;
    final PublishSubject<Result<AppBlockInfo>> ruleEvents;
    final PublishSubject<Result<AppBlockInfo>> limitEvents;
    final PublishSubject<Result<AppBlockInfo>> blockedEvents;

    ActivityInterceptor(AccessRule rule, AccessRules rules, PublishSubject<Result<AppBlockInfo>> events) {
        this.rule = rule;
        this.rules = rules;
        this.events = events;
        this.ruleSetEvents = events;
        this.ruleEvents = events;
        this.limitEvents = events;
        this.blockedEvents = events;
    }

    /** Whether the rule applies to the task; if it does, the rule has blocked it. */
    final boolean intercept(TaskInfo task) {
        if (!this.rule.check(task)) {
            return false;
        }
        this.rule.onBlocked(task);
        return true;
    }
}
