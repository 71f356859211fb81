/*
 * Builds an immutable map from domain strings to PublicSuffixType out of a compact rule string
 * that encodes a tree of reversed labels. parse repeatedly starts parseRule at the next unread
 * index with a fresh label stack. parseRule reads one label, records a rule if its delimiter asks
 * for it, and then recurses into any children. The shared label list holds the path from the root
 * down to the current node. Each call consumes exactly its own subtree and reports how many
 * characters it used.
 */
package com.google.thirdparty.publicsuffix;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

@GwtCompatible
final class PublicSuffixRules {
   private static final Joiner JOINER = Joiner.on("");

   private static CharSequence reverse(CharSequence s) {
      return (new StringBuilder(s)).reverse();
   }

   static ImmutableMap<String, PublicSuffixType> parse(CharSequence rules) {
      ImmutableMap.Builder<String, PublicSuffixType> builder = ImmutableMap.builder();
      int length = rules.length();

      int rulesConsumed;
      // Each top-level call returns how far it read, so i jumps past a whole subtree.
      for(int i = 0; i < length; i += rulesConsumed) {
         rulesConsumed = parseRule(Lists.<CharSequence>newArrayList(), rules, i, builder);
      }

      return builder.build();
   }

   private static int parseRule(List<CharSequence> label, CharSequence rules, int rulestart, ImmutableMap.Builder<String, PublicSuffixType> builder) {
      int rulesPos = rulestart;
      int rulesConsumed = rules.length();

      char ruleFormat;
      // The label ends at the first '&', '?', '!', ':' or ','. If no delimiter is found,
      // ruleFormat keeps the last character read and no rule is stored.
      for(ruleFormat = 0; rulesPos < rulesConsumed; ++rulesPos) {
         ruleFormat = rules.charAt(rulesPos);
         if (ruleFormat == 38 || ruleFormat == 63 || ruleFormat == 33 || ruleFormat == 58 || ruleFormat == 44) {
            break;
         }
      }

      // Reversing the text and inserting it at the front turns the reversed child-first encoding
      // into normal domain order. For example, in "ku&.oc?," the child text ".oc" becomes "co."
      // and is joined before "uk" to give "co.uk".
      label.add(0, reverse(rules.subSequence(rulestart, rulesPos)));
      // '&' marks a node that only groups children, so it gets no map entry. In the example above,
      // only "co.uk" is stored.
      if (ruleFormat == 33 || ruleFormat == 63 || ruleFormat == 58 || ruleFormat == 44) {
         String domain = JOINER.join(label);
         if (domain.length() > 0) {
            builder.put(domain, PublicSuffixType.fromCode(ruleFormat));
         }
      }

      ++rulesPos;
      // '?' and ',' end a node that has no children. Every other delimiter is followed by
      // children, and the list of children ends at a following '?' or ','.
      if (ruleFormat != 63 && ruleFormat != 44) {
         while(rulesPos < rulesConsumed) {
            rulesPos += parseRule(label, rules, rulesPos, builder);
            if (rules.charAt(rulesPos) == 63 || rules.charAt(rulesPos) == 44) {
               ++rulesPos;
               break;
            }
         }
      }

      // The label is popped so that siblings and callers see the path as it was before this node.
      label.remove(0);
      return rulesPos - rulestart;
   }
}
