/*
 * Defines a sword item that, on a hit by a player, fires a cat projectile from the player's eyes
 * and then stores a delay in ticks derived from the player's attack speed. The hit override calls
 * addProjectile, which spawns the projectile and writes that delay into the same tracker the next
 * hit checks. Hits inside the delay return false and fire nothing.
 */
package com.syvador.meowmere;

import com.syvador.meowmere.entity.CatProjectile;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class MeowmereSword extends SwordItem {

    public MeowmereSword(Tier tier) {
        // The values 10 and -2.4f go to SwordItem as its attack damage and attack speed modifiers.
        super(tier, 10, -2.4f, new Item.Properties()
                .m_41486_()
                .m_41503_(tier.m_6609_()));
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Returns early when the attacker's level has f_46443_ set, so that level neither spawns a
        // projectile nor touches the tracker.
        if (attacker.m_9236_().f_46443_) {
            return false;
        }
        if (attacker instanceof Player player) {
            // Fires only when m_41519_ reports false for the Meowmere item. addProjectile writes
            // its delay into this same tracker, so a hit inside that window returns false.
            if (!player.m_36335_().m_41519_(Meowmere.MEOWMERE.get())) {
                addProjectile(player);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return false;
    }

    public static void addProjectile(Player player) {
        CatProjectile catProjectile = new CatProjectile(player.m_9236_(), player);
        // spawn one block in front of the player's eyes
        catProjectile.m_146884_(player.m_20154_().m_82541_().m_82549_(player.m_146892_()));
        catProjectile.shoot(player.m_20154_(), 1);
        catProjectile.setDamageMultiplier(1.25f);
        player.m_9236_().m_7967_(catProjectile);
        // The delay comes from getAttackCooldown, so it scales with the player's attack speed
        // attribute.
        player.m_36335_().m_41524_(Meowmere.MEOWMERE.get(), getAttackCooldown(player));
    }

    // Converts the attack speed attribute into a cooldown in ticks
    public static int getAttackCooldown(LivingEntity entity) {
        AttributeInstance attribute = entity.m_21051_(Attributes.f_22283_);
        if (attribute != null) {
            double attackSpeed = attribute.m_22135_();
            // Example: an attack speed of 1.6 gives 20 / 1.6 = 12.5, which truncates to 12 and
            // becomes 11 after the subtraction. A speed of 0 divides to infinity, and the cast
            // clamps that to Integer.MAX_VALUE.
            int attackCooldown = (int) (20 / attackSpeed);
            // Speeds above 20 truncate to 0, and the max keeps the result from dropping to -1.
            return Math.max(0, attackCooldown - 1);
        }
        // An entity without the attribute gets no delay.
        return 0;
    }

    @Override
    public int m_6473_() {
        return 25;
    }

    @Override
    public boolean m_8120_(ItemStack stack) {
        return true;
    }
}
